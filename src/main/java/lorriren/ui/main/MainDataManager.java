/*
 * Owns the main screen's data tasks and the app beans they read, and exposes hint, red-dot,
 * cloud-dir and bucket observables. The constructor fetches the beans, builds nine tasks on its
 * own TaskManager in initLoaders, then hands InitAction to runWhenInitialized so the change
 * streams are bound once init is signaled. The initialized flag and initSubject are static and
 * shared by all instances. release unregisters every task the constructor built.
 */
package lorriren.ui.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import lorriren.App;
import lorriren.action.MediaActions;
import lorriren.action.MediaStats;
import lorriren.download.MediaDownloader;
import lorriren.model.LabelStore;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.HintInfo;
import lorriren.model.data.Identifier;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaDetail;
import lorriren.model.data.MediaFolder;
import lorriren.model.data.MediaList;
import lorriren.model.data.Option;
import lorriren.model.data.Person;
import lorriren.model.data.Setting;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.app.Task;
import lorriren.app.TaskManager;
import lorriren.app.UnreadBadgeCounter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.select.MediaRef;
import lorriren.ui.section.SectionList;
import lorriren.util.FileUtils;
import lorriren.util.rx.dialog.RxHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainDataManager {
    /**
     * Static and read by runWhenInitialized; nothing here sets it, so it stays false unless other
     * code changes it.
     */
    public static boolean initialized = false;
    /**
     * A PublishSubject does not replay, so only subscribers present when init is signaled receive
     * the signal.
     */
    public static rx.subjects.PublishSubject<Void> initSubject = rx.subjects.PublishSubject.create();
    private final UnreadBadgeCounter redDotSpirit;

    private Task<SectionList<MediaRef>> tagLoader;
    private Task<List<Media>> libLoader;
    private Task<Pair<List<Person>, List<Identifier>>> remoteLoader;
    private Task<List<Media>> mediaLoader;
    private Task<Pair<MediaStats, List<LocalMedia>>> cleanInfoLoader;
    private Task<List<MediaList>> recommendAlbumLoader;
    private Task<List<MediaFolder>> dirLoader;
    private Task<List<StreamHolder>> albumLoader;
    private Task<Pair<List<MediaDetail>, Setting>> feedLoader;

    final UserSettings appState;

    final LabelStore dirDao;
    final SessionState sessionState;
    final MediaRepository libDao;
    final StreamManager streamDao;
    final TaskManager loaderManager;
    final LorrirenApi api;

    public static rx.Observable<Void> initObservable() {
        return initSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Refreshes at once if init already happened. Otherwise it waits for the next init signal,
     * refreshes once on the main thread and drops the subscription through InitSubscriber.
     */
    public static void runWhenInitialized(Refreshable refreshable) {
        if (initialized) {
            refreshable.refresh();
        } else {
            initObservable()
                    .subscribe(new InitSubscriber(refreshable));
        }
    }

    /**
     * Order matters. The beans and loaderManager must exist before initLoaders uses libDao, api
     * and the manager. runWhenInitialized comes last so that InitAction, which may run at once,
     * finds the tasks already built.
     */
    public MainDataManager(Activity activity) {

        appState = (UserSettings) App.getInstance().getBean("app_state");
        sessionState = (SessionState) App.getInstance().getBean("session_state");
        libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        api = (LorrirenApi) App.getInstance().getBean("api");
        streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        dirDao = (LabelStore) App.getInstance().getBean("dir_dao");
        redDotSpirit = (UnreadBadgeCounter) App.getInstance().getBean("reddot_spirit");
        loaderManager = new TaskManager();

        initLoaders(activity);

        runWhenInitialized(new InitAction(this));
    }

    public TaskManager getLoaderManager() {
        return loaderManager;
    }

    public rx.Observable<HintInfo> getHint() {
        // The hint queue is read a second after the screen resumes, when the reload of the hints
        // started with it has come back.
        return rx.Observable.create(new HintLoadFunc(this))
                .delaySubscription(1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Each red-dot getter returns a stream from the badge counter: this one returns unreadLikes,
     * getRedDotStream returns unreadAlbums and getRedDotAlbum returns unreadSystem.
     */
    public rx.Observable<Integer> getRedDotCount() {
        return redDotSpirit.unreadLikes;
    }

    public rx.Observable<Integer> getRedDotStream() {
        return redDotSpirit.unreadAlbums;
    }

    public rx.Observable<Integer> getRedDotAlbum() { return redDotSpirit.unreadSystem; }

    /**
     * CloudDirGetFunc reads the current bucket on io, and the result arrives on the main thread.
     */
    public rx.Observable<Option> getCloudDir() {
        return RxHelper.fromCallable(new CloudDirGetFunc(this))
                .subscribeOn(RxHelper.ioScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * False for a null hint, for an empty icon, or when autoRefresh is off.
     */
    public boolean isHintValid(Option hint) {
        return (hint != null && !TextUtils.isEmpty(hint.icon) && appState.isAutoRefresh());
    }

    /**
     * Writes the same autoRefresh flag that isHintValid reads, so passing false makes every hint
     * invalid.
     */
    public void setPrivacyFlag(boolean on) {
        appState.setAutoRefresh(on);
    }

    /**
     * Expects a hint with a non-empty icon, as isHintValid checks. The icon URL is queued for
     * download into the cache dir under the file name taken from the URL.
     */
    public void downloadHint(Option hint) {
        String dir = FileUtils.getCacheDirPath();
        String name = FileUtils.getFileName(hint.icon);
        MediaDownloader.getInstance().enqueueUrl(hint.icon, dir, name);
    }

    /**
     * Streams bucket changes from the app state, subscribed on io and delivered on the main
     * thread.
     */
    public rx.Observable<Option> getAppStateInfo() {
        return appState.getBucketSubject()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Unregisters all nine tasks built in initLoaders; a task added there must also be added here.
     */
    public void release() {
        loaderManager.unregister(tagLoader);
        loaderManager.unregister(libLoader);
        loaderManager.unregister(remoteLoader);
        loaderManager.unregister(mediaLoader);
        loaderManager.unregister(cleanInfoLoader);
        loaderManager.unregister(dirLoader);
        loaderManager.unregister(albumLoader);
        loaderManager.unregister(recommendAlbumLoader);
        loaderManager.unregister(feedLoader);
    }

    /**
     * Each task gets an id that other code uses to address it through loaderManager, and
     * InitAction binds 4096, 8192 and 12290. The ids are: 4096 media, 4098 clean info, 4099 dirs,
     * 8192 albums, 8193 recommended albums, 12288 tags, 12289 library, 12290 people and 12291
     * feeds.
     */
    private void initLoaders(Context context) {

        // The media task is the only one given a priority, 10.
        mediaLoader = loaderManager.<List<Media>>builder()
                .id(4096)
                .tag("加载照片媒体库")
                .priority(10)
                .observable(MediaActions.loadMediaList(libDao))
                .build();

        tagLoader = loaderManager.<SectionList<MediaRef>>builder()
                .id(12288)
                .tag("加载标签(人物,事物,地点,分类)")
                .observable(MediaActions.fetchRemoteMediaWrapped(libDao, api))
                .build();

        libLoader = loaderManager.<List<Media>>builder()
                .id(12289)
                .tag("加载远端媒体")
                .observable(rx.Observable.create(new LibLoadFunc(this)))
                .build();

        // PeopleLoadFunc gets the constructor's activity as its context, for the placeholder name
        // string.
        remoteLoader = loaderManager.<Pair<List<Person>, List<Identifier>>>builder()
                .id(12290)
                .tag("加载人物和Cluster")
                .observable(rx.Observable.create(new PeopleLoadFunc(this, context)))
                .build();

        cleanInfoLoader = loaderManager.<Pair<MediaStats, List<LocalMedia>>>builder()
                .id(4098)
                .tag("加载CleanInfo")
                .observable(MediaActions.loadPairedMedia(libDao))
                .build();

        // The dir task reads hidden labels through DirsRecommendFunc.
        dirLoader = loaderManager.<List<MediaFolder>>builder()
                .id(4099)
                .tag("")
                .observable(rx.Observable.create(new DirsRecommendFunc(this)))
                .build();

        albumLoader = loaderManager.<List<StreamHolder>>builder()
                .id(8192)
                .tag("加载相册")
                .observable(rx.Observable.create(new PublicStreamLoader(this)))
                .build();

        recommendAlbumLoader = loaderManager.<List<MediaList>>builder()
                .id(8193)
                .tag("推荐相册")
                .observable(rx.Observable.create(new FeedListLoader(this)))
                .build();

        feedLoader = loaderManager.<Pair<List<MediaDetail>, Setting>>builder()
                .id(12291)
                .tag("")
                .observable(rx.Observable.create(new FeedsLoadFunc(this)))
                .build();
    }

}
