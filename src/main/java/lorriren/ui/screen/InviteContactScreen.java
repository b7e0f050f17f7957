/*
 * Builds the SMS invite screen on an Activity. It binds views against the activity, sets the
 * toolbar title and a back listener, and shows contacts in a vertical list with dividers. The
 * InviteContactAdapter is given the search box before it is attached to the list. The screen
 * passes contact lists into the adapter and exposes the adapter's contacts subject as an
 * Observable.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observable;

import com.zhujing.everphotoly.R;

import lorriren.model.data.SecretDigit;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.InviteContactAdapter;
import lorriren.ui.widget.FuzzyGrepSearchBox;
import lorriren.ui.widget.decoration.ColorDividerDecoration;

import java.util.List;

public class InviteContactScreen extends BaseScreen {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.invite_list)
    RecyclerView listView;
    @Bind(R.id.grep_box)
    FuzzyGrepSearchBox fuzzyGrepSearchBox;
    private final Context context;
    private InviteContactAdapter adapter;

    public InviteContactScreen(final Activity view) {
        this.context = view;
        // Binding against an Activity finds views in its window, so the activity's layout must
        // already be set.
        ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.stream_invite_sms);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new InviteContactBackListener(this, view));

        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ColorDividerDecoration dividerDecoration = new ColorDividerDecoration(context.getResources().getDimensionPixelSize(R.dimen.list_divider));
        listView.addItemDecoration(dividerDecoration);
        // The adapter gets the search box before the list starts using it.
        adapter = new InviteContactAdapter(context);
        adapter.setSearchBox(fuzzyGrepSearchBox);
        listView.setAdapter(adapter);
    }

    public Observable<SecretDigit> getContactObservable() {
        return adapter.getContactsSubject();
    }

    public void setContacts(List<SecretDigit> friends) {
        adapter.setContacts(friends);
    }
}
