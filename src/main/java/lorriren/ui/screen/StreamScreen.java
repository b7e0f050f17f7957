/*
 * Runs the screen that shows one stream's photos in a three-column mosaic, with a normal toolbar
 * and a selection toolbar plus share bar. The constructor binds the views and builds the adapter
 * around a shared GroupedMediaSelection. It then subscribes helper listeners to the adapter's
 * selection streams and starts in view mode. Callers feed data in through setStream, showSections,
 * setMembers and setPeoples, and user actions leave through PublishSubjects handed out by the
 * getters. After construction, only enterSelectMode and exitSelectMode change the selectMode flag,
 * which picks the adapter's display mode, the visible toolbar and whether back presses are
 * consumed.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.Pair;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.subjects.PublishSubject;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.data.Stream;
import lorriren.model.data.User;
import lorriren.model.ex.api.data.NStreamPeoples;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.StreamAdapter;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.SelectionSnapshot;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.ShareBar;
import lorriren.ui.widget.ToolbarVisibilityAnimator;
import lorriren.ui.widget.mosaic.GroupedMediaSelection;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicSize;
import lorriren.ui.widget.mosaic.MosaicView;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import solid.b.DisplayUtils;
import solid.e.CollectionUtils;

public class StreamScreen extends BaseScreen {

    /**
     * These are public fields rather than getters, so other code reads or emits on these subjects
     * directly.
     */
    public PublishSubject<Pair<MediaSelectResult, ? extends Collection<MediaItem>>> selectedPairSubject = PublishSubject.create();
    public PublishSubject<List<MediaItem>> photosSubject = PublishSubject.create();
    public PublishSubject<List<MediaItem>> photoListSubject = PublishSubject.create();

    final Activity activity;
    final Context context;
    @Bind(R.id.toolbar) ExToolbar toolbar;
    @Bind(R.id.edit_toolbar) ExToolbar editToolbar;
    @Bind(R.id.mosaic_view) MosaicView mosaicView;
    @Bind(R.id.empty) View emptyView;
    @Bind(R.id.action_share_to_stream) View addBtn;
    @Bind(R.id.share_bar) ShareBar shareBar;

    private Stream stream;
    /**
     * Selection state shared with the adapter, which receives it in its constructor; showSections
     * restores a saved selection into it and getSelectedItems reads its keys.
     */
    GroupedMediaSelection mosaicController;
    StreamAdapter adapter;

    /**
     * True while the selection toolbar is up; consumeBackPress and updateSelectTitle both branch
     * on it.
     */
    private boolean selectMode = false;

    /**
     * Added to the edit toolbar's menu at runtime rather than inflated from XML, and always shown
     * as an action.
     */
    final MenuItem selectAllItem;

    private ToolbarVisibilityAnimator toolbarController;
    /**
     * A selection to reapply once sections arrive; showSections reads it once and clears it, so a
     * later showSections call does not reapply it.
     */
    private SelectionSnapshot pendingSelectState;

    /**
     * Handed out by the getters below and package-visible, so the listener classes in this package
     * that are given this screen can reach them.
     */
    PublishSubject<List<MediaItem>> selectedPhotosSubject = PublishSubject.create();
    PublishSubject<Void> navigateBackSubject = PublishSubject.create();
    PublishSubject<Void> addClickSubject = PublishSubject.create();

    PublishSubject<Void> deleteClickSubject = PublishSubject.create();
    PublishSubject<Void> pinClickSubject = PublishSubject.create();
    PublishSubject<Void> secretClickSubject = PublishSubject.create();
    PublishSubject<Void> shareClickSubject = PublishSubject.create();


    PublishSubject<Void> exitSelectSubject = PublishSubject.create();
    PublishSubject<Void> selectAllSubject = PublishSubject.create();

    /**
     * The order matters here. Views must be bound before the animator and the menus touch them,
     * and the adapter needs the grid info that exists only after setGridColumns. The closing
     * exitSelectMode call relies on adapter and toolbarController already being set.
     */
    public StreamScreen(Activity activity, View screenView, long streamId, RequestManager imageLoader) {
        this.activity = activity;
        this.context = screenView.getContext();

        ButterKnife.bind(this, screenView);
        toolbarController = new ToolbarVisibilityAnimator(toolbar, editToolbar, shareBar);
        mosaicController = new GroupedMediaSelection();

        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.inflateMenu(R.menu.stream);
        editToolbar.setNavigationIcon(R.drawable.close_titlebar);
        shareBar.inflateShareButtons(R.menu.stream_actions);

        // The mosaic stays hidden until showSections makes it visible.
        mosaicView.setVisibility(View.GONE);
        // Three columns across the full screen width; the grid info computed from these is passed
        // to the adapter.
        int columnNum = 3;
        int viewWidth = DisplayUtils.getScreenWidth(activity.getWindowManager().getDefaultDisplay());
        mosaicView.setGridColumns(columnNum, viewWidth);
        MosaicSize imageSize = mosaicView.getGridInfo();

        adapter = new StreamAdapter(context, imageSize, imageLoader, true, ViewMode.ViewChoice, mosaicController);
        mosaicView.setAdapter(adapter);
        // With animations turned off, redraws after notifyDataSetChanged happen without item
        // animation.
        mosaicView.setItemAnimator(null);

        selectAllItem = editToolbar.getMenu().add(context.getString(R.string.select_all));
        selectAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        selectAllItem.setOnMenuItemClickListener(new StreamSelectAllMenuListener(this));

        // The four adapter streams keep the edit toolbar in step: the selection count, the
        // selection set, select-all and clear each drive a listener that holds this screen.
        subscribe(adapter.getSelectCountObservable(),
                new StreamSelectionListener(this));

        subscribe(adapter.getSelectionSubject(),
                new StreamSelectionSetListener(this));

        subscribe(adapter.getSelectAllObservable(),
                new StreamCancelTitleListener(this));

        subscribe(adapter.getClearObservable(),
                new StreamSelectAllTitleListener(this));

        // Starts in view mode, which also sets up the toolbars through toolbarController.
        exitSelectMode();
        bindListeners();
    }

    public StreamAdapter getAdapter() {
        return adapter;
    }

    public Observable<Void> getNavigateBackSubject() {
        return navigateBackSubject;
    }

    public PublishSubject<Void> getAddClickSubject() {
        return addClickSubject;
    }

    public PublishSubject<Void> getDeleteClickSubject() {
        return deleteClickSubject;
    }

    public PublishSubject<Void> getPinClickSubject() {
        return pinClickSubject;
    }

    public PublishSubject<Void> getSecretClickSubject() {
        return secretClickSubject;
    }

    public PublishSubject<Void> getShareClickSubject() {
        return shareClickSubject;
    }

    public PublishSubject<Void> getExitSelectSubject() {
        return exitSelectSubject;
    }

    public PublishSubject<Void> getSelectAllSubject() {
        return selectAllSubject;
    }

    public Observable<Void> getItemClicks() {
        return adapter.getPortraitsClicks();
    }

    public Observable<Void> getItemLongClicks() {
        return adapter.isPickMode();
    }

    public Observable<List<MediaItem>> getSelectedPhotos(){
        // deliver the selection on the main thread
        return selectedPhotosSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void setPendingSelectState(SelectionSnapshot selectionSnapshot) {
        this.pendingSelectState = selectionSnapshot;
    }


    /**
     * Redraws every cell from the adapter's current data.
     */
    public void refresh(boolean isLeanCloudSync) {
        adapter.notifyDataSetChanged();
    }

    /**
     * A null stream is stored, but the title, adapter and menu labels keep their previous state.
     * Otherwise each toggle item is labelled with the action that flips the current state; for
     * example, a pinned stream shows the unpin label.
     */
    public void setStream(Stream stream) {
        this.stream = stream;
        if (this.stream != null) {
            toolbar.setTitle(this.stream.name);
            adapter.setStory(this.stream);

            if (stream.pin) {
                toolbar.getMenu().findItem(R.id.action_stream_pin).setTitle(R.string.unpin_stream);
            } else {
                toolbar.getMenu().findItem(R.id.action_stream_pin).setTitle(R.string.pin_stream);
            }

            if (stream.secret) {
                toolbar.getMenu().findItem(R.id.action_stream_secret).setTitle(R.string.unsecret_stream);
            } else {
                toolbar.getMenu().findItem(R.id.action_stream_secret).setTitle(R.string.secret_stream);
            }

            // the owner deletes the stream, other members exit it
            if (stream.owner == ((UserSettings) App.getInstance().getBean("app_state")).getUid()) {
                toolbar.getMenu().findItem(R.id.action_stream_delete).setTitle(R.string.delete_stream);
            } else {
                toolbar.getMenu().findItem(R.id.action_stream_delete).setTitle(R.string.exit_stream);
            }
        }
    }

    /**
     * Sections are set and redrawn before any pending selection is restored, so the restored keys
     * apply to the new content. An empty list shows the empty view while the mosaic itself is
     * visible.
     */
    public void showSections(List<MosaicSection> sections) {
        mosaicView.setVisibility(View.VISIBLE);
        if (adapter != null) {
            mosaicView.setSectionList(sections);
            adapter.notifyDataSetChanged();
        }

        if (CollectionUtils.isCollectionEmpty(sections)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        SelectionSnapshot selectionSnapshot = pendingSelectState;
        if (selectionSnapshot != null) {
            pendingSelectState = null;

            // restoreSelection runs before enterSelectMode, so the title update inside
            // enterSelectMode comes after the restored keys are in place.
            if (selectionSnapshot.checked) {
                // start select mode
                mosaicController.restoreSelection(selectionSnapshot.media);
                enterSelectMode();
            } else {
                exitSelectMode();
            }
        }
    }

    public void setSelectedIds(Set<Long> localIds) {
        adapter.setWaitingIds(localIds);
    }

    /**
     * A null list is ignored, and the adapter keeps its previous data.
     */
    public void setMembers(List<User> members) {
        if (members != null) {
            adapter.setMediaList(members);
        }
    }

    /**
     * A null value is ignored, and the adapter keeps its previous peoples.
     */
    public void setPeoples(NStreamPeoples peoples) {
        if (peoples != null) {
            adapter.setPeoples(peoples);
        }
    }

    /**
     * Returns true when the back press was used up leaving select mode, meaning the caller should
     * not leave the screen; in view mode it returns false.
     */
    public boolean consumeBackPress() {
        if (selectMode) {
            exitSelectMode();
            return true;
        }
        return false;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public Set<MediaKey> getSelectedItems() {
        return mosaicController.getSelectedKeys();
    }

    public void cancelSelect() {
        exitSelectMode();
    }

    /**
     * Each listener receives this screen. The edit toolbar's close icon gets a listener separate
     * from the main toolbar's back arrow.
     */
    private void bindListeners() {
        addBtn.setOnClickListener(new StreamFabClickListener(this));
        toolbar.setNavigationOnClickListener(new StreamBackListener(this));
        toolbar.setOnMenuItemClickListener(new StreamMenuClickListener(this));
        editToolbar.setNavigationOnClickListener(new StreamBackClickListener(this));
        shareBar.setOnMenuItemClickListener(new StreamShareMenuListener(this));
    }

    /**
     * selectMode must be set before updateSelectTitle, which only writes a title while it is true;
     * the toolbars are switched through toolbarController.
     */
    final void enterSelectMode() {
        selectMode = true;
        if (adapter != null) {
            adapter.setDisplayMode(SelectMode.Choice);
        }
        toolbarController.setShown(true);
        updateSelectTitle();
    }

    /**
     * Mirror of enterSelectMode. Because selectMode is already false here, updateSelectTitle does
     * nothing, and the edit title keeps its last text while hidden.
     */
    final void exitSelectMode() {
        selectMode = false;
        if (adapter != null) {
            adapter.setDisplayMode(SelectMode.View);
        }
        toolbarController.setShown(false);
        updateSelectTitle();
    }

    /**
     * The title follows the adapter's count: with 3 selected it shows select_count formatted with
     * 3, and with 0 it shows the select_photo prompt.
     */
    final void updateSelectTitle() {
        if (selectMode && adapter != null) {
            int count = adapter.getSelectedCount();
            if (count > 0) {
                editToolbar.setTitle(context.getString(R.string.select_count, count));
            } else {
                editToolbar.setTitle(context.getString(R.string.select_photo));
            }
        }
    }

}
