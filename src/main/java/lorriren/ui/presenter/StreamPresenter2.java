/*
 * Drives the stream detail screen. It holds the loaded Stream in currentStream along with the sort
 * type and the stream's media ids, and exposes observables that mostly delegate to MediaActions2,
 * sessionAsyncKit and streamDao. Small helper objects reach the package-private fields to keep
 * this state in step with server results: doOnNext actions, filters, OnSubscribe classes and a
 * bitmap callback. currentStream is assigned by StreamApplyAction during loadStream, so that must
 * emit before using the methods that dereference it, such as the rename, lock, hide and shortcut
 * methods. Other flows check traffic before downloading and remove synced local items.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.action.MediaActions2;
import lorriren.activity.PickActivity;
import lorriren.activity.SchemaActivity;
import lorriren.app.ActivityTracker;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.NetworkKit;
import lorriren.app.ObjectStore;
import lorriren.app.StreamMediaAdder;
import lorriren.app.StreamSpirit;
import lorriren.download.MediaDownloader;
import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.model.data.Stream;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NStreamPeoples;
import lorriren.selection.Selection;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.SelectionSnapshot;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.AppNavigator;
import lorriren.util.SchemaUris;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StreamPresenter2 {

    private static final String TAG = StreamPresenter2.class.getSimpleName();
    final long streamId;
    final StreamManager streamDao;
    final MediaRepository libDao;
    final LorrirenApi apiService;
    private final StreamMediaAdder sessionAsyncKit;
    private final StreamSpirit syncSpirit;
    /**
     * Passed to MediaActions2.saveToLibrary on every exportMedia call. As a PublishSubject, it
     * only delivers items sent after a subscriber attaches.
     */
    public rx.subjects.PublishSubject<Void> resultSubject = rx.subjects.PublishSubject.create();
    private final BooleanStateSpirit traceKit;
    private final UserSettings appState;
    private final Activity activity;
    private final Context context;
    private final ObjectStore shareBucket;
    private final MediaStore2 userDao;
    private final ActivityTracker uiSpirit;
    /**
     * Null until loadStream emits. After that, StreamApplyAction replaces it and the name, pin,
     * secret and loaded actions patch it in place.
     */
    Stream currentStream;
    /**
     * Starts at 0. The loaded stream's sortOrder or setSortType overwrites it, and loadMosaic
     * reads it at call time.
     */
    int sortType = 0;
    /**
     * Shared with StreamMemberIdsOnSubscribe, which clears and refills it and emits this same
     * instance.
     */
    Set<Long> memberIds = new HashSet<>();

    // Lets ShortcutIconCallback reach the private icon shortcut creation
    static void deliverShortcutIcon(StreamPresenter2 presenter, Bitmap bitmap) {
        presenter.createShortcutWithIcon(bitmap);
    }

    public StreamPresenter2(Activity activity, long streamId) {
        this.activity = activity;
        this.context = activity;
        this.streamId = streamId;
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.appState = (UserSettings) App.getInstance().getBean("app_state");
        this.traceKit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
        this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        this.sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        this.userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        this.syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        this.libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        this.uiSpirit = (ActivityTracker) App.getInstance().getBean("ui_spirit");
    }

    public rx.Observable<Boolean> observeTrace() {
        // Delivers trace_kit selection changes on the main thread, so subscribers can update views
        // directly.
        return traceKit.observeSelect().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Long> observeCurrentStream() {
        // streamDao reports ids of streams whose media changed, and StreamIdMatchFunc keeps those
        // equal to this streamId.
        return streamDao.observeMediaChanged().filter(new StreamIdMatchFunc(this));
    }

    public rx.Observable<Selection> observeSyncState() {
        // onBackpressureBuffer queues all sync events while the main thread falls behind, instead
        // of failing with a backpressure error.
        return syncSpirit.events.onBackpressureBuffer().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<Long> observeStreamUpdates() {
        // Same filtering as observeCurrentStream, applied to streamDao.observeCurrentStreamId
        // through StreamIdMatchFunc2.
        return streamDao.observeCurrentStreamId().filter(new StreamIdMatchFunc2(this));
    }

    public Stream getStream() {
        return currentStream;
    }

    public boolean isOwner() {
        // False before the stream is loaded. Otherwise it compares the stream's owner id with the
        // signed-in uid from appState.
        return currentStream != null && currentStream.owner == appState.getUid();
    }

    public int getSortType() {
        return this.sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        // The cached stream is updated when present, but the sort is persisted through streamDao
        // even before any stream has loaded.
        if (currentStream != null) {
            currentStream.sortOrder = sortType;
        }

        streamDao.setStreamSort(streamId, sortType);
    }

    public long getUserId() {
        return appState.getUid();
    }

    public SelectionSnapshot getShareEditStream() {
        SelectionSnapshot editStream = (SelectionSnapshot) shareBucket.take("share.edit_stream");
        // Returns null when nothing is stored under share.edit_stream or when the snapshot's
        // timestamp differs from streamId, so a snapshot for another stream is not used.
        if (editStream == null || editStream.timestamp != streamId) {
            return null;
        }
        return editStream;
    }

    public void openStreamInfo() {
        AppNavigator.openStreamSettings(activity, streamId);
    }

    public void shareStream(List<Media> medias, boolean canLoadMore, Set<MediaKey> selectedKeys, Media currentMedia) {
        // currentMedia.getKey() is called directly, so currentMedia must not be null.
        AppNavigator.openStreamPreview(activity, shareBucket, streamId, medias, canLoadMore, selectedKeys, currentMedia.getKey(), false);
    }

    public void pickPhotos() {
        // Passes the stream's current media list and, as the last argument, whether the loaded
        // stream is secret. This is false before loading.
        PickActivity.start(activity,
                activity.getString(R.string.add_photo_to_stream), true,
                streamDao.getStreamMediaList(streamId),
                currentStream != null && currentStream.secret);
    }

    public List<MediaKey> parseActivityResult(int requestCode, int resultCode, Intent intent) {
        return ApiRequests.parseSelectedMediaKeys(requestCode, resultCode, intent);
    }

    public rx.Observable<Object> addToStream(Activity activity, long streamId, final List<MediaKey> keys) {
        // Uses the activity and streamId arguments, not this presenter's own fields.
        return sessionAsyncKit.addMediaToStream(activity, streamId, keys);
    }

    public rx.Observable<Stream> loadStream() {
        // StreamApplyAction runs before downstream subscribers receive each stream, so
        // currentStream and sortType are already set when they handle it. An error emits nothing
        // and leaves both unchanged.
        return MediaActions2.loadStream(this.streamDao, this.apiService, this.syncSpirit, this.streamId).doOnNext(new StreamApplyAction(this));
    }

    public rx.Observable<List<MosaicSection>> loadMosaic() {
        // sortType is read when this is called. Call setSortType first to get a page in the new
        // order.
        return MediaActions2.loadMosaicPage(this.streamDao, this.streamId, this.sortType);
    }

    public rx.Observable<NStreamPeoples> loadPeoples(long streamId) {
        return MediaActions2.loadPeoples(this.apiService, streamId);
    }

    public rx.Observable<Set<Long>> loadMemberIds() {
        // Each subscription reloads the ids synchronously on the subscribing thread and refreshes
        // memberIds.
        return rx.Observable.create(new StreamMemberIdsOnSubscribe(this));
    }

    public rx.Observable<Integer> removeMediaFromStream(List<MediaItem> mediaList) {
        return sessionAsyncKit.addMediaToStreamAsync(this.streamId, mediaList);
    }

    public rx.Observable<Object> addMediaToStream(ActionResult result, List<MediaItem> items) {
        return sessionAsyncKit.shareToStream(activity, result, this.streamId, items);
    }

    public rx.Observable<List<User>> loadMedia() {
        return MediaActions2.loadAlbums(this.streamDao, this.streamId);
    }

    public void exportMedia(List<MediaItem> mediaList) {
        MediaActions2.saveToLibrary(context, apiService, streamId, mediaList, resultSubject);
    }

    /**
     * With no network, this passes R.string.network_bad_info to ToastUtils.showToast and queues nothing.
     * On Wi-Fi the list is queued at once. On other networks it is queued only if
     * DownloadConfirmAction4 receives true.
     */
    public void downloadMedia(List<MediaItem> mediaList) {
        MediaDownloader downloader = MediaDownloader.getInstance();
        NetworkKit networkKit = (NetworkKit) App.getInstance().getBean("network_spirit");

        if (!networkKit.isConnected()) {
            solid.e.ToastUtils.showToast(activity, R.string.network_bad_info);
            return;
        }

        if (networkKit.isWifiConnected()) {
            downloader.enqueue(mediaList);
        } else {
            RxDialogs.trafficWarning(activity).subscribe(new DownloadConfirmAction4(this, downloader, mediaList));
        }
    }

    public void removeLocalItems() {
        // Runs the removal pass on io and observes on the main thread with IgnoreErrorSubscriber.
        // The subscription is not returned, so callers cannot cancel it or observe completion.
        rx.Observable.create(new RemoveLocalItemsOnSubscribe(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new IgnoreErrorSubscriber());
    }

    public rx.Observable<Void> renameStream(String name) {
        // doOnNext runs only on success, so a failed rename leaves currentStream's name unchanged.
        return MediaActions2.renameStream(this.apiService, this.streamDao, this.syncSpirit, this.streamId, name).doOnNext(new StreamNameSetAction(this, name));
    }

    public rx.Observable<Void> setLocked(boolean isLocked) {
        // The flag is sent through MediaActions2.setMediaFlag. On success StreamLockedSetAction
        // stores it in currentStream.pin.
        return MediaActions2.setMediaFlag(this.apiService, this.streamDao, this.streamId, isLocked).doOnNext(new StreamLockedSetAction(this, isLocked));
    }

    public rx.Observable<Void> setHidden(boolean isHide) {
        // The flag is sent through MediaActions2.clearMediaFlag. On success StreamHiddenSetAction
        // stores it in currentStream.secret.
        return MediaActions2.clearMediaFlag(this.apiService, this.streamDao, this.streamId, isHide).doOnNext(new StreamHiddenSetAction(this, isHide));
    }

    /**
     * StreamLoadedAction sets the loaded flag on the loaded stream.
     */
    public rx.Observable<Void> clearNewMark() {
        return MediaActions2.hideMedia(this.streamDao, this.streamId).doOnNext(new StreamLoadedAction(this));
    }

    public void refreshStream() {
        MediaActions2.markSyncedAsync(streamDao, streamId);
    }

    public rx.Observable<Void> quitStream() {
        return MediaActions2.deleteMedia(this.apiService, this.streamDao, this.streamId);
    }

    public rx.Observable<Void> leaveStream() {
        return MediaActions2.removeFromLibrary(this.apiService, this.streamDao, this.appState, this.streamId);
    }

    public void openStreamUi() {
        uiSpirit.finishStreamActivities(streamId);
    }

    public void addShortcut(com.bumptech.glide.RequestManager requestManager) {
        // Needs currentStream to be set, because both the toast text and the media lookup read it.
        solid.e.ToastUtils.showToast(activity, String.format(activity.getString(R.string.toast_add_shortcut), currentStream.name));

        List<MediaItem> mediaList = streamDao.getStreamMedia(currentStream.id);
        // An empty stream, or a null media list, gets the launcher icon right away. Otherwise the
        // first item's bitmap is preloaded, and ShortcutIconCallback creates the shortcut later,
        // or not at all if no bitmap arrives.
        if (mediaList == null || mediaList.size() < 1) {
            Bitmap oldIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
            createShortcutWithIcon(oldIcon);
        } else {
            PhotoCache cache = new PhotoCache(activity);
            cache.preloadBitmap(requestManager, mediaList.get(0), new ShortcutIconCallback(this));
        }
    }

    /**
     * Takes away the shortcut that createShortcutWithIcon made for the stream.
     */
    public void removeShortcut() {
        // Passes the same name, action, target class, stream URI and flags as
        // createShortcutWithIcon, so it describes the same shortcut. This depends on
        // currentStream.name being unchanged since the shortcut was added.
        solid.e.ShortcutUtils.removeShortcut(activity, currentStream.name,
                Intent.ACTION_MAIN, SchemaActivity.class.getName(), null,
                SchemaUris.streamUri(currentStream.id), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void createShortcutWithIcon(Bitmap b) {
        // The shortcut opens SchemaActivity with the stream's schema URI and
        // FLAG_ACTIVITY_CLEAR_TOP, titled with currentStream.name.
        solid.e.ShortcutUtils.addShortcut(activity, currentStream.name, b,
                Intent.ACTION_MAIN, SchemaActivity.class.getName(), null,
                SchemaUris.streamUri(currentStream.id), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
