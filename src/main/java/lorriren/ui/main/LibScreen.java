/*
 * Drives the library screen: a mosaic grid fed by LibAdapter and a month list fed by
 * MonthMosaicAdapter, plus an edit toolbar, share bar and view pager looked up on MainActivity.
 * The constructor binds views, sets up the toolbar and share bar, and subscribes handlers to the
 * adapter's count, select-all, clear and selection streams before attaching both adapters. Choice
 * mode is entered and left by pausing or resuming the mosaic, showing or hiding toolbar and share
 * bar together and switching the adapter's SelectMode. enterChoiceMode and exitChoiceMode also
 * publish on editModeSubject. Sync state, filters and section lists from outside go to the adapter
 * header, filter bar and empty view.
 */
package lorriren.ui.main;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.subjects.PublishSubject;
import lorriren.App;
import lorriren.activity.MainActivity;
import lorriren.model.UserSettings;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.library.LibState;
import lorriren.selection.Selection;
import lorriren.ui.BaseScreen;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.ShareBar;
import lorriren.ui.widget.ToolbarVisibilityAnimator;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;
import lorriren.ui.widget.mosaic.month.MonthMosaicAdapter;
import lorriren.ui.widget.mosaic.month.MonthMosaicView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import solid.e.Logger;

public class LibScreen extends BaseScreen {

    MenuItem selectAllItem;

    private MainActivity activity;
    private UserSettings appState;

    private MosaicView mosaicView;
    LibAdapter adapter;

    private MonthMosaicView monthView;
    private MonthMosaicAdapter monthAdapter;

    ShareBar shareBar;
    ExToolbar toolbar;

    View viewPager;
    @Bind(R.id.empty)
    View emptyView;
    @Bind(R.id.filter_layout)
    View filterLayout;
    @Bind(R.id.filter_close_btn)
    View filterCloseBtn;
    @Bind(R.id.filter_content)
    TextView filterContent;
    @Bind(R.id.filter_icon)
    ImageView filterIcon;

    final Context context;
    public PublishSubject<Boolean> editModeSubject;
    private ToolbarVisibilityAnimator actionBarController;

    public PublishSubject<List<Media>> selectedPhotosSubject = PublishSubject.create();
    public PublishSubject<List<Media>> selectedPhotosSubject2 = PublishSubject.create();
    public PublishSubject<List<Media>> selectedItemsSubject = PublishSubject.create();

    public PublishSubject<Pair<MediaSelectResult, ? extends Collection<Media>>> selectedPairSubject = PublishSubject.create();


    public LibScreen(MainActivity activity, View content,
                     LibAdapter adapter,
                     MosaicView mosaicView,
                     MonthMosaicAdapter monthAdapter,
                     MonthMosaicView monthView,
                     PublishSubject<Boolean> editModeSubject) {
        // Binding runs first, so the annotated fields are set before setFilter or setSections can
        // use them; only these come from content, while toolbar, share bar and view pager are
        // found on the activity.
        ButterKnife.bind(this, content);
        this.activity = activity;
        this.appState = (UserSettings) App.getInstance().getBean("app_state");

        this.mosaicView = mosaicView;
        this.context = content.getContext();
        this.editModeSubject = editModeSubject;

        this.adapter = adapter;
        this.mosaicView.setItemAnimator(null);

        this.monthAdapter = monthAdapter;
        this.monthView = monthView;
        monthView.setLayoutManager(new LinearLayoutManager(activity));

        viewPager = activity.findViewById(R.id.viewpager);
        initShareBar();
        this.toolbar = (ExToolbar) activity.findViewById(R.id.edit_toolbar);
        initToolbar();

        // The animator receives toolbar and shareBar, so initShareBar and the toolbar lookup must
        // run before this line or it would be handed null views.
        actionBarController = new ToolbarVisibilityAnimator(null, toolbar, shareBar);


        // Only the count stream is moved to the main thread; the other three subscriptions have no
        // observeOn, so their handlers run on whatever thread the adapter emits from.
        subscribe(this.adapter.getSelectCountObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()),
                new SelectionCountHandler(this));
        subscribe(this.adapter.getSelectAllObservable(), new CancelAllTitleAction(this));
        subscribe(this.adapter.getClearObservable(), new SelectAllTitleAction(this));

        subscribe(this.adapter.getSelectionSubject(), new SelectionChangeHandler(this));

        mosaicView.setAdapterWithLoading(adapter, false);
        monthView.setAdapter(monthAdapter);
    }

    /**
     * Only forwards the flag to updateLoadingState; the adapter's display mode is left unchanged.
     */
    public void setSelectMode(boolean enter) {
        mosaicView.updateLoadingState(adapter, enter);
    }

    /**
     * Expanding sets the header count to openSyncFunction. Collapsing instead clears that header's
     * message to an empty string and re-runs its animation. Both paths end with a full
     * notifyDataSetChanged.
     */
    public void setSettingExpanded(boolean expanded) {
        adapter.setVisible(expanded);
        if (expanded) {
            adapter.setHeaderCount(LibAdapter.SettingStateViewHolder.openSyncFunction);
        } else {
            adapter.setHeaderMessage(LibAdapter.SettingStateViewHolder.openSyncFunction, "")
                    .animateIn(false, mosaicView, null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The menu is cleared before adding, so a repeated call still leaves exactly one select-all
     * item.
     */
    public void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.close_titlebar);
        toolbar.setNavigationOnClickListener(new MoreClickListener(this));
        toolbar.getMenu().clear();
        selectAllItem = toolbar.getMenu().add(context.getString(R.string.select_all));
        selectAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        selectAllItem.setOnMenuItemClickListener(new MenuItemHandler(this));
    }



    /**
     * Publishes a copy of the adapter's media list on selectedItemsSubject without changing the
     * adapter's own selection, unlike onShareSelect, which calls adapter.selectAll.
     */
    public void selectAll() {
        List<Media> all = new ArrayList<>(adapter.getMediaList());
        selectedItemsSubject.onNext(all);
    }

    public Observable<Media> getSelectedPhotoStream() {
        return adapter.getMediaClickSubject();
    }

    public Observable<Integer> getSelectCountStream() {
        return adapter.headerState;
    }


    /**
     * pendingHighVersion is not read; the null check only covers an adapter that was never set.
     */
    public void refreshAdapter(boolean pendingHighVersion) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // 1: photos only, 3: videos only, 0: everything
    public void setFilter(long option) {
        // Option 1 or 3 shows the filter bar with the photo or video text and icon and expands the
        // month adapter. Option 0 hides the bar and collapses it. Any other value changes neither,
        // but both lists are still scrolled to position 0.
        if (option == 1L) {
            filterLayout.setVisibility(View.VISIBLE);
            filterContent.setText(R.string.view_photo_only);
            filterIcon.setImageResource(R.drawable.backup_picture);

            monthAdapter.expand();
        } else if (option == 3L) {
            filterLayout.setVisibility(View.VISIBLE);
            filterContent.setText(R.string.view_video_only);
            filterIcon.setImageResource(R.drawable.backup_video);

            monthAdapter.expand();
        } else if (option == 0L) {
            filterLayout.setVisibility(View.GONE);

            monthAdapter.collapse();
        }
        mosaicView.scrollToPosition(0);
        monthView.scrollToPosition(0);
    }

    /**
     * A null state is ignored. With pending uploads the header shows uploadingState while
     * uploading, otherwise waitNetState. With none it shows uploadedState. Only the uploading
     * branch passes null as the third animateIn argument; the others pass an empty-check bound to
     * this screen.
     */
    public void onSyncState(LibState state) {
        if (state == null) return;

        if (state.hasPendingUpload()) {
            if (state.isUploading()) {
                adapter.setHeaderState(LibAdapter.SettingStateViewHolder.uploadingState, state.getUploadPendingCount())
                        .animateIn(false, mosaicView, null);
            } else {
                adapter.setHeaderState(LibAdapter.SettingStateViewHolder.waitNetState, state.getUploadPendingCount())
                        .animateIn(true, mosaicView, new LibSelectionEmptyCheck(this));
            }
        } else {
            adapter.setHeaderState(LibAdapter.SettingStateViewHolder.uploadedState, state.getUploadPendingCount())
                    .animateIn(true, mosaicView, new LibSelectionEmptyCheckAlt(this));
        }
    }

    public void onLocalMediaUploaded(Selection sel) {
        // The message string is built only when logging is enabled, so the toString call is
        // skipped otherwise.
        if (Logger.isEnabled()) {
            Logger.d("LibScreen", "receive local media upload event: " + sel.media.toString());
        }
        if (adapter != null) {
            adapter.updateItem(sel, mosaicView);
        }
    }

    /**
     * Reverses every step of enterChoiceMode: the mosaic resumes, the bars hide, the mode returns
     * to View, the view pager loses its bottom padding and false is published.
     */
    public void exitChoiceMode() {
        mosaicView.onResume();
        actionBarController.setShown(false);
        adapter.setDisplayMode(SelectMode.View);
        viewPager.setPadding(0, 0, 0, 0);
        editModeSubject.onNext(false);
    }

    public MediaSelection getSelectionSet() {
        return adapter.getSelectionState();
    }

    public List<Media> getSelectedPhotos() {
        return adapter.getMediaList();
    }

    /**
     * list must not be null, since size() is called on it; the mosaic receives the list before the
     * empty view is toggled.
     */
    public void setSections(List<MosaicSection> list) {
        mosaicView.setSectionList(list);
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike enterChoiceMode, this checks no current mode, leaves the view pager padding alone and
     * publishes nothing on editModeSubject.
     */
    public void setChoiceMode(boolean choiceMode, Set<MediaKey> startSel) {
        if (choiceMode) {
            mosaicView.onPause();
            actionBarController.setShown(true);
            adapter.setSelection(startSel);
            adapter.setDisplayMode(SelectMode.Choice);
        } else {
            mosaicView.onResume();
            actionBarController.setShown(false);
            adapter.setDisplayMode(SelectMode.View);
        }
    }


    /**
     * Enters choice mode with every item selected; onMoveSelect below does the same with the
     * selection cleared. Neither touches padding or editModeSubject.
     */
    public void onShareSelect() {
        mosaicView.onPause();
        actionBarController.setShown(true);
        adapter.setDisplayMode(SelectMode.Choice);
        adapter.selectAll();
    }


    public void onMoveSelect() {
        mosaicView.onPause();
        actionBarController.setShown(true);
        adapter.setDisplayMode(SelectMode.Choice);
        adapter.clearSelection();
    }

    /**
     * Guarded by the current mode, so a call while already in Choice mode does nothing and
     * startSel is dropped. The bottom padding is the share bar height minus the tab bar height;
     * for example, a 150px bar and a 112px tab bar leave 38px.
     */
    void enterChoiceMode(Set<MediaKey> startSel) {
        if (adapter.getDisplayMode() == SelectMode.View ) {
            mosaicView.onPause();
            actionBarController.setShown(true);
            adapter.setSelection(startSel);
            adapter.setDisplayMode(SelectMode.Choice);
            viewPager.setPadding(0, 0, 0, shareBar.getHeight() - context.getResources().getDimensionPixelOffset(R.dimen.tab_bar_height));
            editModeSubject.onNext(true);
            // The toolbar must hold focus for the OnKeyListener set on it to receive key events,
            // which is how BackKeyListener sees the back key.
            toolbar.setFocusable(true);
            toolbar.setFocusableInTouchMode(true);
            toolbar.requestFocus();
            BackKeyListener keyListener = new BackKeyListener(this);
            toolbar.setOnKeyListener(keyListener);
        }
    }

    /**
     * Does nothing in View mode, so the back key only leaves choice mode.
     */
    final void handleBack() {
        if (adapter.getDisplayMode() == SelectMode.Choice) {
            exitChoiceMode();
        }
    }

    /**
     * Sets the message of the header row at index and re-runs its animation with false, the same
     * call the collapse path of setSettingExpanded makes.
     */
    public void updateSettingItem(int index, String message) {
        adapter.setHeaderMessage(index, message).animateIn(false, mosaicView, null);
    }

    public void setSettingState(int state) {
        adapter.setHeaderCount(state);
    }

    /**
     * The buttons come from R.menu.lib_actions, and every click on them goes to one
     * LibMenuClickListener bound to this screen.
     */
    private void initShareBar() {
        shareBar = (ShareBar) activity.findViewById(R.id.share_bar);
        shareBar.inflateShareButtons(R.menu.lib_actions);
        shareBar.setOnMenuItemClickListener(new LibMenuClickListener(this));
    }
}
