/*
 * Full-screen translucent dialog that grows a suggestion card out of its list item's screen
 * rectangle into a grid of the suggestion's media, all preselected, and shrinks it back. Callers
 * construct it, call bindSuggestion, then call show. show passes the toolbar to
 * MosaicLayoutListener, and back presses run animateOut. Both animations read itemRect, so
 * bindSuggestion must come first, and button clicks go to listener objects that are given this
 * dialog.
 */
package lorriren.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.data.MediaList;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.adapter.PhotoGridAdapter;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.CardView;
import lorriren.ui.widget.mosaic.MosaicView;
import lorriren.util.TimeFormatter;

import solid.b.DisplayUtils;
import solid.e.ViewUtils2;
import solid.e.ViewUtils;

import java.util.Collection;

public class ExpandSuggestionDialog extends Dialog {

    @Bind(R.id.toolbar)
    View toolbar;
    @Bind(R.id.bg_layout)
    View bgLayout;
    @Bind(R.id.card)
    CardView cardView;
    @Bind(R.id.cancel_button)
    View cancelBtn;
    @Bind(R.id.select_all_btn)
    TextView selectAllBtn;
    @Bind(R.id.save_btn)
    View saveBtn;
    @Bind(R.id.ignore_btn)
    View ignoreBtn;
    @Bind(R.id.mosaic_view)
    MosaicView mosaicView;
    @Bind(R.id.title_text)
    TextView titleTextView;
    @Bind(R.id.time_text)
    TextView timeTextView;

    PhotoGridAdapter adapter;
    MediaList suggestion;
    StreamSpirit syncService;
    LorrirenApi apiService;
    private SuggestionActionListener callback;
    Activity activity;
    /**
     * Set true when either animation starts and read by onBackPressed; nothing in this class sets
     * it back to false.
     */
    boolean animating;
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Screen rectangle of the source item, where animateIn starts and animateOut ends; only
     * bindSuggestion sets it.
     */
    private Rect itemRect;

    public ExpandSuggestionDialog(Activity activity) {
        super(activity, R.style.DialogTheme_Translucent);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_expand_suggestion);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        // Both services come from the App bean registry by name and are cast to the expected types
        // once, at construction.
        syncService = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        apiService = (LorrirenApi) App.getInstance().getBean("api");

        ButterKnife.bind(this);
        // Only the cancel button is wired here; the other buttons are wired in bindSuggestion
        // because their listeners need the suggestion.
        cancelBtn.setOnClickListener(createCancelListener());
    }

    public void bindSuggestion(MediaList suggestion, com.bumptech.glide.RequestManager mediaLoader, Rect locationRect,
                               SuggestionActionListener callback) {
        this.itemRect = locationRect;
        this.callback = callback;
        this.suggestion = suggestion;

        titleTextView.setText(suggestion.title);

        // With no description, the label is built from the suggestion_time_label format using the
        // formatted cursor time and pageSize.
        if (TextUtils.isEmpty(suggestion.description)) {
            timeTextView.setText(getContext().getString(R.string.suggestion_time_label, TimeFormatter.formatSmart(getContext(), suggestion.cursor), suggestion.pageSize));
        } else {
            timeTextView.setText(suggestion.description);
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = DisplayUtils.getScreenWidth(wm.getDefaultDisplay());
        // The grid gets four columns across the screen width minus the value ViewUtils.dpToPx
        // returns for 24 dp. setGridColumns runs before getGridInfo is handed to the adapter.
        int maxGridWidth = screenWidth - ViewUtils.dpToPx(getContext(), 24.0F);
        mosaicView.setGridColumns(4, maxGridWidth);
        adapter = new PhotoGridAdapter(activity, mosaicView.getGridInfo(), mediaLoader, ViewMode.ChoiceOnly);
        mosaicView.setAdapter(adapter);
        adapter.setMediaList(suggestion.items);
        // Every item starts selected; the raw Collection cast lets the item list pass as the
        // selection argument, and each call adds another count subscription.
        adapter.setSelectedMedia((Collection) suggestion.items);

        subscriptions.add(adapter.getSelectedCountStream().subscribe(new SuggestionCountListener(this, suggestion)));
        selectAllBtn.setOnClickListener(new SelectAllClickListener(this, suggestion));
        ignoreBtn.setOnClickListener(new IgnoreClickListener(this, suggestion, callback));
        saveBtn.setOnClickListener(new AcceptClickListener(this, suggestion, callback));
    }

    /**
     * Replaces the default back handling: the first press starts animateOut, presses during any
     * animation are ignored, and super is never called.
     */
    @Override
    public void onBackPressed() {
        if (!animating) {
            animateOut();
        }
    }

    /**
     * show runs first so the views are in a window before ViewUtils2.whenSized is handed the
     * toolbar and a MosaicLayoutListener.
     */
    @Override
    public void show() {
        super.show();
        ViewUtils2.whenSized(toolbar, new MosaicLayoutListener(this));
    }

    private View.OnClickListener createCancelListener() {
        return new CloseClickListener(this);
    }

    /**
     * The card starts dy pixels from its laid-out place and slides there. With itemRect.top at 900
     * and the card's screen top at 150, dy is 750, so the card begins 750 px lower while
     * showHeight grows from the item's height to the card's height and the toolbar and background
     * fade in.
     */
    final void animateIn() {
        int[] loc = new int[2];
        cardView.getLocationOnScreen(loc);
        int dy = itemRect.top - loc[1];
        animating = true;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(toolbar, "alpha", 0, 1),
                ObjectAnimator.ofFloat(bgLayout, "alpha", 0, 1),
                ObjectAnimator.ofFloat(cardView, "translationY", dy, 0),
                ObjectAnimator.ofInt(cardView, "showHeight", itemRect.height(), cardView.getHeight())
        );
        animatorSet.addListener(new ExpandAnimationEndListener(this));
        animatorSet.start();
    }

    /**
     * Mirror of animateIn: the card moves back by dy and shrinks to the item's height while the
     * toolbar and background fade out, and DismissAnimationEndListener receives the end.
     */
    final void animateOut() {
        int[] loc = new int[2];
        cardView.getLocationOnScreen(loc);
        int dy = itemRect.top - loc[1];
        animating = true;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(toolbar, "alpha", 1, 0),
                ObjectAnimator.ofFloat(bgLayout, "alpha", 1, 0),
                ObjectAnimator.ofFloat(cardView, "translationY", 0, dy),
                ObjectAnimator.ofInt(cardView, "showHeight", cardView.getHeight(), itemRect.height())
        );
        animatorSet.addListener(new DismissAnimationEndListener(this));
        animatorSet.start();

    }
}
