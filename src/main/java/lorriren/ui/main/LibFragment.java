/*
 * Shows the media library as a mosaic grid with a month overview and a fast scroller. onCreateView
 * builds the adapters and LibScreen and wires the model and screen streams to small handler
 * objects that get this fragment. onViewCreated then registers three list observers on the
 * activity's TaskManager, and onDestroyView removes them under the same keys. Reloads, seeks and
 * refreshes all restart key 4096, whose observer receives the media list.
 */
package lorriren.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.activity.MainActivity;
import lorriren.selection.Selection;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.ClosableActivity;
import lorriren.app.TaskManager;
import lorriren.model.SessionState;
import lorriren.model.data.Media;
import lorriren.model.data.MediaFolder;
import lorriren.model.library.LibState;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.BaseTrackedFragment;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.RecyclerViewFastScroller;
import lorriren.ui.widget.ViewScaleSwitcher;
import lorriren.ui.widget.mosaic.MosaicView;
import lorriren.ui.widget.mosaic.month.MonthMosaicAdapter;
import lorriren.ui.widget.mosaic.month.MonthMosaicView;
import lorriren.util.rx.dialog.RxDialogs;

import solid.e.Logger;
import solid.e.TimeLogger;

import java.util.Collection;
import java.util.List;

public class LibFragment extends BaseTrackedFragment<LibModel, LibScreen>
        implements ClosableActivity {

    @Bind(R.id.lib_root) FrameLayout libRoot;
    @Bind(R.id.mosaic_view) MosaicView mosaicView;
    @Bind(R.id.month_mosaic_view) MonthMosaicView monthMosaicView;
    @Bind(R.id.view_scale_switcher) ViewScaleSwitcher switcher;
    @Bind(R.id.fast_scroller) RecyclerViewFastScroller fastScroller;

    /**
     * Supplied by MainActivity.getLibraryLoader(); its integer keys must match between subscribe,
     * deliver, start and unsubscribe.
     */
    TaskManager bus;
    LibModel model;
    LibAdapter adapter;
    MonthMosaicAdapter monthAdapter;
    SessionState sessionState;

    public void setCallback(TabLibFragment callback) {
        this.callback = callback;
    }

    TabLibFragment callback;

    /**
     * Passed to LibScreen when it is created, so items pushed here reach the screen.
     */
    public rx.subjects.PublishSubject<Boolean> enabledSubject = rx.subjects.PublishSubject.create();

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the milliseconds elapsed since the app recorded its startTime.
        Logger.log("TimeLogger", "new LibFragment: " + (System.currentTimeMillis() - App.getInstance().startTime));

        super.onCreateView(inflater, container, savedInstanceState);
        TimeLogger.startTimer("LibFragment onCreateView");

        TimeLogger.startTimer("inflate");
        View view = inflater.inflate(R.layout.fragment_lib, container, false);
        ButterKnife.bind(this, view);
        TimeLogger.stopTimer("inflate");

        // The cast throws if the fragment is attached to any activity other than MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        bus = activity.getLibraryLoader();

        // The adapter takes the grid size from mosaicView, so ButterKnife.bind must already have
        // filled that field.
        adapter = new LibAdapter(view.getContext(), mosaicView.getGridInfo(), getGlideManager());
        monthAdapter = new MonthMosaicAdapter(getGlideManager());

        TimeLogger.startTimer("LibScreen");
        screen = new LibScreen(activity, view, adapter, mosaicView, monthAdapter, monthMosaicView, enabledSubject);
        TimeLogger.stopTimer("LibScreen");

        model = new LibModel(getActivity());
        fastScroller.setRecyclerView(mosaicView);

        sessionState = (SessionState) App.getInstance().getBean("session_state");

        // Model streams and screen streams are subscribed through the base class's subscribe with
        // one handler each; every handler gets this fragment.
        subscribe(model.observeDirs(), createTimeObserver());
        subscribe(model.observeSyncState(), createBrowseObserver());
        subscribe(model.observeTraceFlag(), createEnabledObserver());

        subscribe(screen.selectedPhotosSubject, createSelectionObserver());
        subscribe(screen.selectedPhotosSubject2, createLoadObserver(getActivity(),
            new LibRefreshCallback(this)));
        subscribe(screen.selectedItemsSubject, createListObserver(getActivity(),
            new LibReloadCallback(this)));

        // Media pair results are only observed when the host activity is a BaseGlideActivity.
        if (getActivity() instanceof BaseGlideActivity) {
            subscribe(screen.selectedPairSubject, createMediaPairObserver());
        }

        subscribe(screen.getSelectedPhotoStream(), createItemObserver());
        subscribe(screen.getSelectCountStream(), createCountObserver());

        screen.filterCloseBtn.setOnClickListener(new FragmentClickListener(this));

        if (Logger.isDebug()) {
            traceLayout(libRoot);
        }

        // The scale switcher stays disabled until MainDataManager reports that it is initialized
        // and EnableSwitcherAction runs.
        switcher.setEnable(false);
        switcher.setOnScaleListener(new SwitcherPositionListener(this));

        MainDataManager.runWhenInitialized(new EnableSwitcherAction(this));

        TimeLogger.stopTimer("LibFragment onCreateView");
        return view;
    }

    /**
     * Depends on onCreateView having created screen and model; the toolbar and setting state are
     * set up before the bus observers are registered.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        TimeLogger.startTimer("LibFragment onViewCreated");
        screen.initToolbar();
        screen.setSettingExpanded(model.isSessionActive());
        subscribeMediaList();
        subscribeSyncState();
        subscribeFolders();
        TimeLogger.stopTimer("LibFragment onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();

        screen.setSettingExpanded(model.isSessionActive());

        // Choice mode is only restored when the model still has a selection.
        MediaSelection selection = model.getSelection();
        if (selection != null) {
            screen.setChoiceMode(selection.allSelected, selection.media);
        }

        // Restoring state waits for MainDataManager initialization, the same as enabling the
        // switcher.
        MainDataManager.runWhenInitialized(new RestoreStateAction(this));
    }

    @Override
    protected @NonNull String pageName() {
        return "MediaTime";
    }

    @Override
    public void onOverlayShow() {
        super.onOverlayShow();
        screen.initToolbar();
        screen.setSettingExpanded(model.isSessionActive());

        MainDataManager.runWhenInitialized(new ClearStatesAction(this));
    }

    @Override
    public void onOverlayHide() {
        super.onOverlayHide();
    }

    /**
     * Bounds the smooth scroll. For example, with item 500 first visible the list jumps to
     * position 30 and only animates the last 30 items. At 30 or less it animates from where it is.
     */
    public void scrollToTop() {
        if (((LinearLayoutManager) mosaicView.getLayoutManager()).findFirstVisibleItemPosition() > 30) {
            mosaicView.scrollToPosition(30);
        }
        mosaicView.smoothScrollToPosition(0);

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Removes the three observers with the same keys used to subscribe them, so the bus no
        // longer calls into this destroyed view.
        bus.unsubscribe(4096, mediaListObserver);
        bus.unsubscribe(4098, syncStateObserver);
        bus.unsubscribe(4099, folderObserver);

    }

    public void clearScreen() {
        screen.selectAll();
    }

    /**
     * Stores the target time before restarting key 4096, then applies the same time as a filter on
     * the screen.
     */
    public void seekToTime(long time) {
        targetTime = time;
        bus.start(4096);
        screen.setFilter(time);
    }

    long targetTime = 0;

    public int getScaleMode() {
        return scaleMode;
    }

    /**
     * Only 1 and 2 are used; toggleScaleMode swaps between them and does nothing for any other
     * value.
     */
    int scaleMode = 1;

    public void toggleScaleMode() {
        if (scaleMode == 1) {
            scaleMode = 2;
            switcher.animateIn();
        } else if (scaleMode == 2) {
            scaleMode = 1;
            switcher.animateOut();
        }
    }

    private void traceLayout(FrameLayout root) {
        BooleanStateSpirit spirit =
            (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
        spirit.bindList(mosaicView, root);
    }

    private rx.functions.Action1<List<Media>> mediaListObserver;
    private void subscribeMediaList() {
        // The observer is kept in a field so onDestroyView can pass the same instance to
        // unsubscribe.
        mediaListObserver = new SectionsLoadHandler(this);
        bus.subscribe(4096, mediaListObserver);
        // Asks the bus to deliver key 4096 right after subscribing, so the new observer gets the
        // list without waiting for a restart.
        bus.deliver(4096);
    }

    private rx.functions.Action1<Pair> syncStateObserver;
    private void subscribeSyncState() {
        syncStateObserver = new StorageWarningHandler(this);
        bus.subscribe(4098, syncStateObserver);
    }

    private rx.functions.Action1<List<MediaFolder>> folderObserver;

    private void subscribeFolders() {
        folderObserver = new LibCountUpdateCallback(this);
        bus.subscribe(4099, folderObserver);
    }

    /**
     * final so the handler classes that call it always reach this version.
     */
    final void reloadMediaList() {
        bus.start(4096);
    }

    public void refresh() {
        reloadMediaList();
    }

    private rx.functions.Action1<? super Pair<MediaSelectResult, ? extends Collection<Media>>> createMediaPairObserver(  ) {
        return new LibSelectionCallback(this);
    }

    private rx.functions.Action1<? super List<Media>> createListObserver(
        Activity activity, rx.functions.Action1<List<Media>> reload) {
        return new LibPrepareCallback(this, activity,
            reload);
    }

    private rx.functions.Action1<? super List<Media>> createSelectionObserver(  ) {
        return new LibUpdateCallback(this);
    }

    private rx.functions.Action1<? super List<Media>> createLoadObserver(
        Activity activity, rx.functions.Action1<List<Media>> refresh) {
        return new LibDeleteStarter(this, activity, refresh);
    }

    /**
     * Asks the user to confirm recycling the given media; LibDeleteSubscriber receives the
     * dialog's result together with the media and the refresh callback.
     */
    final void loadMediaList(final Context context, final List<Media> medias,
                             final rx.functions.Action1<List<Media>> refreshCallback) {
        RxDialogs.confirmRecycle(context, medias).subscribe(
               new LibDeleteSubscriber(this, context, medias, refreshCallback));
    }

    private rx.functions.Action1<? super Selection> createBrowseObserver() {
        return new LibResultCallback(this);
    }

    private rx.functions.Action1<? super Media> createItemObserver(  ) {
        return new LibItemCallback(this);
    }

    private rx.functions.Action1<? super Boolean> createEnabledObserver() {
        return new LibSelectModeCallback(this);
    }

    private rx.functions.Action1<? super LibState> createTimeObserver() {
        return new LibBannerCallback(this);
    }

    private rx.functions.Action1<? super Integer> createCountObserver() {
        // Takes the activity when the observer is created, during onCreateView, and passes it to
        // SettingStateClickHandler.
        FragmentActivity activity = getActivity();
        return new SettingStateClickHandler(this, activity);
    }
}
