/*
 * Shows the media held in the recycler as date-sorted, day-labelled mosaic sections, with a normal
 * toolbar that gives way to an edit toolbar during selection. onCreate pulls shared services from
 * the App bean registry, empties the cached recycler list, wires the adapter's click, selection
 * and count streams to listener objects, then loads media on an io thread with results delivered
 * on the main thread. The list stored under "KEY_RECYCLER_MEDIA_LIST" is shared state:
 * updateMediaView writes it back and onResume reads it again. Selection state left in the share
 * bucket under the share.* keys is read back in onResume and restored.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.MediaActions;
import lorriren.app.ClosableActivity;
import lorriren.app.ListCache;
import lorriren.app.ObjectStore;
import lorriren.app.StreamSpirit;
import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.main.RecommendMosaicAdapter;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.ToolbarVisibilityAnimator;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;
import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;
import lorriren.util.grouping.MediaComparators;
import lorriren.util.grouping.SectionPartitioners;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import solid.e.FileOps;

public class RecyclerActivity extends BaseGlideActivity implements ClosableActivity {

    @Bind(R.id.mosaic_view)
    MosaicView mosaicView;
    @Bind(R.id.toolbar)
    ExToolbar toolbar;
    @Bind(R.id.edit_toolbar)
    ExToolbar editToolbar;
    @Bind(R.id.blank)
    View blank;

    /**
     * Uses the external path when FileOps reports external storage, otherwise the app's private
     * files directory; both paths end in a slash, so a file name can be appended directly.
     */
    public static String getRecyclerDir(Context context) {
        return FileOps.hasExternalStorage() ? getExternalRecyclerDir() : getInternalRecyclerDir(context);
    }

    public static String getInternalRecyclerDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/recycler/";
    }

    public static String getExternalRecyclerDir() {
        return Environment.getExternalStorageDirectory() + "/lorriren/recycler/";
    }

    LorrirenApi apiService;

    MediaRepository libDao;

    Context context;

    RecommendMosaicAdapter mosaicAdapter;
    ToolbarVisibilityAnimator selectionToolbar;

    private StreamSpirit syncSpirit;

    int pageLimit = 1000;

    String text = "";
    boolean selecting = false;
    List<Media> mediaList = new ArrayList<>();
    /**
     * Holds the list ListCache returns for the shared key; onResume reassigns it, so a reference
     * kept from before a resume may no longer be the list the screen shows.
     */
    List<Media> recyclerMediaList;

    private ObjectStore shareBucket;

    /**
     * While selecting, handleBackPress consumes the press; otherwise the default back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (!handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ButterKnife.bind(this);

        App app = App.getInstance();
        context = this;
        apiService = (LorrirenApi) app.getBean("api");
        libDao = (MediaRepository) app.getBean("lib_dao");
        shareBucket = (ObjectStore) app.getBean("share_bucket");
        syncSpirit = (StreamSpirit) app.getBean("sync_spirit");
        recyclerMediaList = ListCache.getInstance().getList("KEY_RECYCLER_MEDIA_LIST");
        // Emptied in place before loading starts, so this screen begins with no entries left over
        // from an earlier visit.
        recyclerMediaList.clear();

        initViews();
        loadMedia();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when the list was just cleared: updateMediaView
        // then gets zero sections, shows the blank view and hides the recycler_more group until
        // loaded results are shown.
        recyclerMediaList = ListCache.getInstance().getList("KEY_RECYCLER_MEDIA_LIST");
        updateMediaView(recyclerMediaList);
        MediaSelection selectionState = getSelectionState();
        if (selectionState != null) {
            setSelectionMode(selectionState.allSelected, selectionState.media);
        }
    }

    private void initViews() {

        // Needs mosaicView, so it must run after ButterKnife.bind; before binding the field is
        // still null.
        mosaicAdapter = new RecommendMosaicAdapter(this, mosaicView.getGridInfo(), getGlideManager());
        mosaicView.setAdapter(mosaicAdapter);
        mosaicView.addLoadMoreListener(new RecyclerRefreshListener(this));

        mosaicAdapter.getMediaClickSubject().subscribe(new RecyclerItemClickAction(this));
        mosaicAdapter.getSelectionSubject().subscribe(new RecyclerSelectionAction(this));
        // Only the count stream is moved to the main thread; the click and selection subscribers
        // receive items on whatever thread emits them.
        mosaicAdapter.getSelectCountObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new RecyclerSelectionCountAction(this));

        // setShown(true) is called when entering choice mode and setShown(false) when leaving it.
        selectionToolbar = new ToolbarVisibilityAnimator(toolbar, editToolbar, null);

        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        toolbar.inflateMenu(R.menu.recycler);
        // updateMediaView hides this group whenever there are no sections and shows it again once
        // there are, so the whole-recycler menu appears only when there is content.
        toolbar.getMenu().setGroupVisible(R.id.recycler_more, true);
        toolbar.setOnMenuItemClickListener(new MoreMenuListener(this));
        toolbar.setTitle(R.string.recycler);

        editToolbar.setNavigationIcon(R.drawable.close_titlebar);
        editToolbar.setNavigationOnClickListener(new RecyclerBottomClickListener(this));

        editToolbar.inflateMenu(R.menu.recycler_editbar);
        editToolbar.setOnMenuItemClickListener(new RecyclerMenuListener(this));
    }

    /**
     * The flag comes from the stored share.in_selection value. True pauses the mosaic, shows the
     * edit toolbar, applies the keys and switches to Choice; false mirrors exitSelectionMode but
     * leaves the selecting field unchanged.
     */
    private void setSelectionMode(boolean isAllSelected, Set<MediaKey> selectedKeys) {
        if (isAllSelected) {
            mosaicView.onPause();
            selectionToolbar.setShown(true);
            mosaicAdapter.setSelection(selectedKeys);
            mosaicAdapter.setDisplayMode(SelectMode.Choice);
        } else {
            mosaicView.onResume();
            selectionToolbar.setShown(false);
            mosaicAdapter.setDisplayMode(SelectMode.View);
        }
    }

    private MediaSelection getSelectionState() {
        // Returns null unless a Boolean was stored under share.in_selection; the key set may still
        // be null when the flag is present.
        Boolean selected = (Boolean) shareBucket.take("share.in_selection");
        //noinspection unchecked
        Set<MediaKey> keys = (Set<MediaKey>) shareBucket.take("share.media_selection");
        return selected == null ? null : new MediaSelection(selected, keys);
    }

    private boolean handleBackPress() {
        // Returning true tells onBackPressed that the press was handled and the activity should
        // not close.
        if (!selecting) {
            return false;
        } else {
            // With no subscribeOn, the action runs on the calling thread at subscribe time; any
            // error it raises goes to IgnoreErrorSubscriber.
            Observable.create(new RecyclerRefreshAction2(this))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new IgnoreErrorSubscriber());
            return true;
        }
    }

    void recoverMedia(List<Media> mediaListTemp) {
        // The dialog is shown before subscribing and is handed to ProgressSubscriber, which then
        // receives the completion or error of the operation.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        MediaActions.moveMediaToRecycle(mediaListTemp, apiService, libDao, syncSpirit).subscribe(new ProgressSubscriber(this, progressDialog)
                .setSuccessMessage(R.string.recovery_success)
                .setErrorMessage(R.string.recovery_fail)
                .setCompleteAction(new RecyclerRefreshAction(this))
                .setErrorAction(new NoopAction(this)));
    }

    void confirmDelete(List<Media> mediaListTemp) {
        // Only the confirmation dialog starts here; RecyclerDeleteSubscriber gets the dialog's
        // result together with the same media list.
        RxDialogs.confirmDelete(this, mediaListTemp).subscribe(new RecyclerDeleteSubscriber(this, this, mediaListTemp));
    }

    final void exitChoiceMode() {
        // Does nothing when the adapter is already in View mode, so it can be called without
        // checking first.
        if (mosaicAdapter.getDisplayMode() == SelectMode.Choice) {
            exitSelectionMode();
        }
    }

    final void exitSelectionMode() {
        // Clearing selecting makes later back presses close the activity again instead of being
        // consumed.
        selecting = false;
        mosaicView.onResume();
        selectionToolbar.setShown(false);
        mosaicAdapter.setDisplayMode(SelectMode.View);
    }

    final void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(RecyclerActivity.this, toolbar.findViewById(R.id.action_more));
        popupMenu.inflate(R.menu.recycler_context);
        popupMenu.setOnMenuItemClickListener(new CleanAllMenuListener(this));
        popupMenu.show();
    }

    final void showEditMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(RecyclerActivity.this, editToolbar.findViewById(R.id.action_more));
        popupMenu.inflate(R.menu.recycler_edit_context);
        popupMenu.setOnMenuItemClickListener(new DeleteMenuListener(this));
        popupMenu.show();
    }

    final void emptyRecycler() {
        // Asks for confirmation using the whole current recycler list, not a selection.
        RxDialogs.confirmDelete(this, recyclerMediaList).subscribe(new RecyclerDeleteAllSubscriber(this, this));
    }

    final void shareMedia(List<Media> mediaList, MediaSelection mediaSelection, Media media) {
        AppNavigator.openRecyclerPreview(this, shareBucket, mediaList, mediaSelection, media);
        Analytics.onStreamEnter("Recycle", media);
    }

    final void loadMedia() {
        // Turns load-more back on before a fresh load; refreshMedia does not reset this flag.
        mosaicView.setMoreData(true);
        Observable.create(new RecyclerMediaLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecyclerListSubscriber(this));
    }

    final void refreshMedia() {
        // Uses the same thread handoff as loadMedia, with the more loader and subscriber.
        Observable.create(new RecyclerMoreLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecyclerMoreSubscriber(this));
    }

    final void updateMediaView(List<Media> recyclerMediaList) {
        // The argument is cached under the shared key, but the sorted copy is built from the
        // recyclerMediaList field.
        ListCache.getInstance().putList("KEY_RECYCLER_MEDIA_LIST", recyclerMediaList);
        List<MosaicSection> sectionList = new ArrayList<>();
        // A null argument leaves sectionList empty, so the empty branch below runs.
        if (recyclerMediaList != null) {
            List<Media> sortedList = ListCache.getInstance().sortedCopy(this.recyclerMediaList, MediaComparators.mediaDateComparator);
            sectionList = SectionPartitioners.labeledDaySections.call(sortedList);
        }
        mosaicView.setSectionList(sectionList);

        // For example, an empty list gives 0 sections: the mosaic becomes GONE, the blank view
        // becomes VISIBLE and the recycler_more group is hidden.
        if (sectionList.size() == 0) {
            mosaicView.setVisibility(View.GONE);
            blank.setVisibility(View.VISIBLE);
            toolbar.getMenu().setGroupVisible(R.id.recycler_more, false);
        } else {
            mosaicView.setVisibility(View.VISIBLE);
            blank.setVisibility(View.GONE);
            toolbar.getMenu().setGroupVisible(R.id.recycler_more, true);
        }
    }

}
