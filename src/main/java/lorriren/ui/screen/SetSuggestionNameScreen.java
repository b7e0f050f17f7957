/*
 * Drives a dialog screen for accepting a suggested name. The constructor binds the views from the
 * given layout, then setupViews sets the toolbar title, close icon, menu and listeners and hides
 * the suggestion area. showSuggestions refills that area when names arrive. The layout, menu
 * resource and flow match the stream-naming screen; only the title string, the listener classes
 * and the plain Dialog type differ.
 */
package lorriren.ui.screen;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import java.util.List;

public class SetSuggestionNameScreen {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.name_edit) EditText nameEdit;
    @Bind(R.id.suggest_part) View suggestPartView;
    @Bind(R.id.suggest_name_list) LinearLayout suggestListLayout;
    @Bind(R.id.name_edit_clear_btn) View nameClearBtn;
    /**
     * Exposed read-only through getNameSubject. Being a PublishSubject, it replays nothing to late
     * subscribers.
     */
    rx.subjects.PublishSubject<String> nameSubject = rx.subjects.PublishSubject.create();
    private final android.content.Context context;

    final Dialog dialog;

    public SetSuggestionNameScreen(Dialog dialog, View layout) {
        this.context = layout.getContext();
        this.dialog = dialog;

        // Must run before setupViews, since every step there dereferences a bound view.
        ButterKnife.bind(this, layout);

        setupViews();
    }

    public rx.Observable<String> getNameSubject() {
        return nameSubject;
    }

    /**
     * null or an empty list hides the area. A non-empty list is redrawn from scratch with dividers
     * only between rows: two names give name, divider, name.
     */
    public void showSuggestions(List<String> names) {
        if (names != null && names.size() > 0) {
            suggestPartView.setVisibility(View.VISIBLE);
            // Without clearing, each call would append a second copy of the rows.
            suggestListLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            boolean first = true;
            for (String person : names) {
                if (!first) {
                    View view = inflater.inflate(R.layout.layout_setting_divider, suggestListLayout, false);
                    suggestListLayout.addView(view);
                }
                TextView view = (TextView) inflater.inflate(R.layout.item_suggest_name, suggestListLayout, false);
                view.setText(person);
                suggestListLayout.addView(view);

                // The listener keeps the row's own name string, tying every click to the text
                // shown.
                view.setOnClickListener(new SetSuggestionNameSuggestionClickListener(this, person));

                first = false;
            }
        } else {
            suggestPartView.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        toolbar.setTitle(context.getResources().getString(R.string.accept_suggestion));
        toolbar.setNavigationIcon(R.drawable.close_titlebar);
        toolbar.setNavigationOnClickListener(new SetSuggestionNameDismissClickListener(this));
        // The menu comes from the same set_stream_name resource used by the stream-naming screen.
        toolbar.inflateMenu(R.menu.set_stream_name);
        toolbar.setOnMenuItemClickListener(new SetSuggestionNameMenuListener(this));

        suggestPartView.setVisibility(View.GONE);

        nameClearBtn.setOnClickListener(new SetSuggestionNameClearClickListener(this));
    }
}
