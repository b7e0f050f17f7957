/*
 * Application subclass that builds the app's object graph at startup and swaps its per-user part
 * on login and logout. In the main process, onCreate puts app-wide beans (settings, databases, API
 * client, kits) into a string-keyed BeanManager. If a user id is stored, it then adds the session
 * beans that depend on them; other processes register nothing. startSession and clearSession add
 * and remove the session beans, while getBean and findBean serve lookups from receivers, the
 * interceptor and tasks. It also supplies the OkHttp clients, whose network interceptor reads
 * app_state on every request, and the user-agent string.
 */
package lorriren;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.zhujing.everphotoly.R;

import lorriren.activity.SplashActivity;
import lorriren.app.ActivityTracker;
import lorriren.app.BeanManager;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.JournalKit;
import lorriren.app.MediaSyncManager;
import lorriren.app.NetworkKit;
import lorriren.app.ObjectStore;
import lorriren.app.PathInfoKit;
import lorriren.app.PushHandler;
import lorriren.app.PushNotifier;
import lorriren.app.StreamCallback;
import lorriren.app.StreamMediaAdder;
import lorriren.app.StreamSpirit;
import lorriren.app.UnreadBadgeCounter;
import lorriren.app.WebSocketSpirit;
import lorriren.model.LabelStore;
import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.MediaUriCache;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.AccountQuota;
import lorriren.model.db.app.AppDatabaseHolder;
import lorriren.model.db.CloudDatabaseHolder;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.LorrirenApiClient;
import lorriren.model.contact.ContactPhoneIndex;
import lorriren.model.contact.MediaStoreReader;
import lorriren.ui.main.MainDataManager;
import lorriren.ui.select.gl.GlCacheDirs;
import lorriren.util.AppNavigator;
import lorriren.util.FileUtils;
import lorriren.util.LogFormat;
import lorriren.util.TimeFormatter;
import lorriren.util.schema.SchemaRouter;

import java.io.File;

import solid.e.DeviceUtils;
import solid.e.Logger;
import solid.e.TimeLogger;
import solid.e.ToastUtils;
import solid.e.ViewUtils;

public class App extends Application {

    private static final String TAG = App.class.getSimpleName();
    /**
     * Set in onCreate, so getInstance returns null before that point.
     */
    private static App instance;
    /**
     * Stamped in attachBaseContext, the earliest hook, so the onCreate logs report milliseconds
     * since the process attached.
     */
    public long startTime = 0;
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs App.
     * ApiErrorHandler posts its session-expiry work here so that the toast and activity calls in
     * handleSessionExpired run on that thread.
     */
    Handler mainHandler = new Handler();
    /**
     * Holds the app-wide beans for the whole process and the session beans only between
     * startSession (or a restored uid) and clearSession. Lookups are by the key strings used in
     * registerBeans and registerSessionBeans.
     */
    protected BeanManager beans;
    /**
     * Built lazily by getUserAgent on first use and kept for the rest of the process.
     */
    private String userAgent;
    private int screenWidth;
    private int screenHeight;
    /** The REST API's base address; AuthHeaderInterceptor sends the token only to its host. */
    String apiEndpoint;

    public static synchronized App getInstance() {
        return instance;
    }

    /**
     * The order of steps matters: the debug flags are read first so the later timers and logs
     * honour them, and instance is set before any bean is built so code that calls
     * App.getInstance() finds it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("TimeLogger", "onCreate start: " + (System.currentTimeMillis() - startTime));
        initDebugFlags();
        TimeFormatter.init(this);
        App.instance = this;
        beans = new BeanManager();

        if (isMainProcess()) {
            TimeLogger.startTimer("registerLoaders");
            PhotoCache.registerLoaders(this);
            TimeLogger.stopTimer("registerLoaders");

            // MainReadyCallback later reads app_state through getBean, so it depends on
            // registerBeans below having run by the time the callback fires.
            MainDataManager.runWhenInitialized(new MainReadyCallback(this));
            TimeLogger.startTimer("addAppBeans");
            registerBeans(this, beans);
            TimeLogger.stopTimer("addAppBeans");

            LorrirenApi api = (LorrirenApi) beans.getBean("api");
            UserSettings appState = (UserSettings) beans.getBean("app_state");
            AppDatabaseHolder appDb = (AppDatabaseHolder) beans.getBean("app_db");
            ActivityTracker uiSpirit = (ActivityTracker) beans.getBean("ui_spirit");
            NetworkKit networkSpirit = (NetworkKit) beans.getBean("network_spirit");
            PathInfoKit mediaPathSpirit = (PathInfoKit) beans.getBean("media_path_spirit");
            JournalKit journalKit = (JournalKit) beans.getBean("journal_kit");
            PushNotifier notificationKit = (PushNotifier) beans.getBean("notify_spirit");

            // A non-negative stored uid means a login survived from an earlier run, so its session
            // beans are rebuilt at once. Otherwise they wait for startSession.
            if (appState.getUid() >= 0) {
                TimeLogger.startTimer("addSessionBeans");
                registerSessionBeans(this, beans,
                        appState.getUid(), api, appState, appDb,
                        uiSpirit, networkSpirit, mediaPathSpirit, journalKit, notificationKit);
                TimeLogger.stopTimer("addSessionBeans");
            }

            // Measured only in the main process; in other processes getScreenWidth and
            // getScreenHeight return 0.
            screenWidth = ViewUtils.getScreenWidth(this);
            screenHeight = ViewUtils.getScreenHeight(this);
        } else {
            if (Logger.isDebug()) {
                Logger.info(TAG, "disable bean registry in process " + DeviceUtils.getProcessName(this));
            }
        }
        Logger.info("TimeLogger", "onCreate end: " + (System.currentTimeMillis() - startTime));
    }

    public void registerBean(String name, StreamCallback value) {
        beans.addBean(name, value);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (Logger.isDebug()) {
            Logger.info(TAG, "onLowMemory");
        }
    }

    /**
     * Glide's bitmap pool is trimmed to match the system's level. Any Throwable from Glide is
     * logged and swallowed so that a trim failure cannot crash the app.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);

        if (Logger.isDebug()) {
            Logger.info(TAG, "onTrimMemory " + LogFormat.describeTrimLevel(level));
            Logger.info(TAG, "onTrimMemory " + LogFormat.describeMemoryInfo(memoryInfo));
        }

        try {
            com.bumptech.glide.Glide.get(this).getBitmapPool().trimMemory(level);
        } catch (Throwable e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns the bean under key. The cast to T is unchecked, so a wrong target type fails only at
     * the caller's assignment.
     */
    public synchronized <T extends StreamCallback> T getBean(String key) {
        return beans.getBean(key);
    }

    /**
     * Used where the bean may be absent, such as session beans while logged out or any bean
     * outside the main process; callers in this package null-check the result.
     */
    public synchronized <T extends StreamCallback> T findBean(String key) {
        return (T) beans.findBean(key);
    }

    /**
     * Session beans are removed first, then the profile and token are cleared. With a null token
     * the interceptor stops sending Authorization, and a repeated handleSessionExpired finds no
     * token and does nothing.
     */
    public void clearSession() {
        unregisterSessionBeans(beans);

        UserSettings appState = (UserSettings) beans.getBean("app_state");
        appState.setProfile((AccountQuota) null);
        appState.setAccessToken(null);
    }

    /**
     * profile must be non-null because its id keys the session. Token and profile are stored
     * before registerSessionBeans because WebSocketSpirit is built with appState.getAccessToken()
     * and would otherwise receive the previous value.
     */
    public void startSession(int loginMethod, String accessToken, AccountQuota profile) {
        LorrirenApi api = (LorrirenApi) beans.getBean("api");
        UserSettings appState = (UserSettings) beans.getBean("app_state");
        AppDatabaseHolder appDb = (AppDatabaseHolder) beans.getBean("app_db");
        ActivityTracker uiSpirit = (ActivityTracker) beans.getBean("ui_spirit");
        NetworkKit networkSpirit = (NetworkKit) beans.getBean("network_spirit");
        PathInfoKit mediaPathSpirit = (PathInfoKit) beans.getBean("media_path_spirit");
        JournalKit journalKit = (JournalKit) beans.getBean("journal_kit");
        PushNotifier notificationKit = (PushNotifier) beans.getBean("notify_spirit");

        appState.setProfile(profile);
        appState.setAccessToken(accessToken);
        appState.setLastLoginMethod(loginMethod);
        registerSessionBeans(this, beans, profile.id, api, appState, appDb,
                uiSpirit, networkSpirit, mediaPathSpirit, journalKit, notificationKit);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Has the auth interceptor but no disk cache; OkHttpDownloader uses it for Picasso image
     * downloads.
     */
    public OkHttpClient createHttpClient() {
        OkHttpClient client = new OkHttpClient();
        addNetworkInterceptors(client);
        return client;
    }

    public String getUserAgent() {
        if (userAgent == null) {
            buildUserAgent();
        }
        return userAgent;
    }

    /**
     * MultiDex.install must run here, before onCreate, so that classes in secondary dex files can
     * load when onCreate first touches them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        startTime = System.currentTimeMillis();
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Used for the API client. The cache is 10 * 1024 * 1024 = 10485760 bytes in cacheDir/OkHttp.
     * If creating it throws, the failure is logged and the client is returned without a cache
     * rather than failing startup.
     */
    protected OkHttpClient createCachedHttpClient() {
        OkHttpClient client = new OkHttpClient();
        addNetworkInterceptors(client);
        try {
            client.setCache(new Cache(new File(getCacheDir(), "OkHttp"), 10 * 1024 * 1024));
        } catch (Throwable e) {
            Logger.warn(TAG, "create ok http cache fail: " + e.toString());
        }
        return client;
    }

    protected com.squareup.picasso.Downloader createDownloader() {
        return new OkHttpDownloader(this);
    }

    /**
     * Added as a network interceptor, so AuthHeaderInterceptor rewrites every request that goes to
     * the network from either client.
     */
    protected void addNetworkInterceptors(OkHttpClient client) {
        client.networkInterceptors().add(new AuthHeaderInterceptor(this));
    }

    /**
     * A file named debug.flag in the external cache directory turns on debug logging, TimeLogger
     * timers and analytics debug mode; without it all three stay at their defaults.
     */
    private void initDebugFlags() {
        if (new File(getExternalCacheDir(), "debug.flag").exists()) {
            Logger.setDebug(true);
            TimeLogger.setEnabled(true);
            com.umeng.analytics.MobclickAgent.setDebugMode(true);
        }
    }

    /**
     * Registration order follows dependencies: JournalKit takes appState and api, and PushNotifier
     * takes uiSpirit, mediaPathSpirit, schemaKit and journalKit, so these must be built before
     * them.
     */
    private void registerBeans(Context context, BeanManager beans) {
        UserSettings appState = new UserSettings(context, 37);
        beans.addBean("app_state", appState);
        beans.addBean("app_db", new AppDatabaseHolder(context, 37));
        beans.addBean("share_bucket", new ObjectStore());

        TimeLogger.startTimer("ApiClient");
        // The system property lorriren.api overrides the built-in endpoint. It must be set before
        // the first request, since the interceptor parses apiEndpoint for every request.
        apiEndpoint = System.getProperty("lorriren.api", "https://api.gallery.example");
        LorrirenApiClient api = new LorrirenApiClient(apiEndpoint,
                createCachedHttpClient(), new ApiErrorHandler(this));
        beans.addBean("api", api);
        TimeLogger.stopTimer("ApiClient");

        beans.addBean("contact_model", new ContactPhoneIndex(context));
        beans.addBean("trace_kit", new BooleanStateSpirit());
        PathInfoKit mediaPathSpirit = new PathInfoKit(context);
        beans.addBean("media_path_spirit", mediaPathSpirit);
        ActivityTracker uiSpirit = new ActivityTracker(context);
        beans.addBean("ui_spirit", uiSpirit);
        SchemaRouter schemaKit = new SchemaRouter();
        beans.addBean("schema_kit", schemaKit);
        beans.addBean("network_spirit", new NetworkKit(context));

        TimeLogger.startTimer("JournalKit");
        JournalKit journalKit = new JournalKit(appState, api);
        beans.addBean("journal_kit", journalKit);
        TimeLogger.stopTimer("JournalKit");

        beans.addBean("notify_spirit", new PushNotifier(context, uiSpirit, mediaPathSpirit, schemaKit, journalKit));
        beans.addBean("push_spirit", new PushHandler(context, appState, uiSpirit, api));
    }

    /**
     * Builds the per-user beans in dependency order, with uid selecting the user's
     * CloudDatabaseHolder and SessionState. The single StreamSpirit built here is shared by
     * StreamMediaAdder, MediaSyncManager and WebSocketSpirit. Keys do not match class names
     * (LabelStore is dir_dao, MediaRepository is lib_dao), and other code looks beans up by these
     * keys.
     */
    private void registerSessionBeans(Context context, BeanManager beans,
                                      long uid, LorrirenApi api, UserSettings appState, AppDatabaseHolder appDb,
                                      ActivityTracker uiSpirit, NetworkKit networkKit,
                                      PathInfoKit mediaPathKit, JournalKit journalKit, PushNotifier notificationKit) {
        CloudDatabaseHolder sessionDb = new CloudDatabaseHolder(context, 37, uid);
        beans.addBean("session_db", sessionDb);

        SessionState sessionState = new SessionState(context, appState, uid, 37);
        beans.addBean("session_state", sessionState);

        LabelStore labelStore = new LabelStore(sessionDb, new MediaStoreReader(context));
        beans.addBean("dir_dao", labelStore);

        MediaUriCache mediaInfoDao = new MediaUriCache(appDb);
        beans.addBean("media_info_dao", mediaInfoDao);

        MediaRepository mediaRepository = new MediaRepository(appState, sessionDb, mediaPathKit.getPathInfo());
        beans.addBean("lib_dao", mediaRepository);

        MediaStore2 mediaStore2 = new MediaStore2(sessionDb);
        beans.addBean("user_dao", mediaStore2);

        StreamManager streamManager = new StreamManager(appState, sessionState, mediaStore2, sessionDb, uid);
        beans.addBean("stream_dao", streamManager);

        StreamSpirit streamSpirit = new StreamSpirit(sessionState, mediaRepository, labelStore, streamManager,
                mediaStore2, api, new MediaStoreReader(context), mediaPathKit, networkKit, journalKit);
        beans.addBean("sync_spirit", streamSpirit);

        beans.addBean("session_async_kit", new StreamMediaAdder(context, uid, api, mediaRepository,
                streamManager, networkKit, sessionState, streamSpirit));

        MediaSyncManager mediaSync = new MediaSyncManager(context,
                uiSpirit, api, appState, sessionState, mediaStore2,
                mediaRepository, journalKit, mediaPathKit.getPathInfo(),
                notificationKit, streamSpirit);
        beans.addBean("event_spirit", mediaSync);

        // The token is read once here, so a token stored after this call does not reach this
        // WebSocketSpirit; startSession stores the token first for that reason.
        WebSocketSpirit webSocket = new WebSocketSpirit(context, sessionState,
                appState.getAccessToken(), api, appState, streamSpirit);
        beans.addBean("web_socket", webSocket);

        UnreadBadgeCounter unreadBadge = new UnreadBadgeCounter(context, webSocket, api, uiSpirit);
        beans.addBean("reddot_spirit", unreadBadge);

        GlCacheDirs downloadCache = new GlCacheDirs();
        beans.addBean("gldownload_cache_spirit", downloadCache);
    }

    /**
     * Removes the same 13 keys that registerSessionBeans adds. A key added there but not removed
     * here would survive logout into the next user's session.
     */
    private void unregisterSessionBeans(BeanManager beans) {
        beans.removeBean("event_spirit");
        beans.removeBean("session_async_kit");
        beans.removeBean("lib_dao");
        beans.removeBean("stream_dao");
        beans.removeBean("dir_dao");
        beans.removeBean("media_info_dao");
        beans.removeBean("user_dao");
        beans.removeBean("session_state");
        beans.removeBean("session_db");
        beans.removeBean("web_socket");
        beans.removeBean("reddot_spirit");
        beans.removeBean("gldownload_cache_spirit");
        beans.removeBean("sync_spirit");
    }

    /**
     * Acts only while a token is stored. Once clearSession nulls the token, further 20104 errors
     * posted in the same burst find no token and do nothing. Any Throwable is printed and
     * swallowed so the posted task cannot crash the main thread.
     */
    final void handleSessionExpired() {
        try {
            UserSettings appState = (UserSettings) beans.getBean("app_state");
            if (appState.hasAccessToken()) {
                ToastUtils.showToast(this, R.string.error_session_expired);
                AppNavigator.openAuth(this, false);

                ActivityTracker uiSpirit = (ActivityTracker) beans.getBean("ui_spirit");
                uiSpirit.finishClosableActivities();

                App.getInstance().clearSession();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Semicolons are stripped from the model name because they separate the fields. For example,
     * model "Pixel;2" on SDK 23 gives "GalleryApp/1.1.2 (Android;1120;Pixel2;23;360app)". A null
     * model is formatted as "null".
     */
    private void buildUserAgent() {
        userAgent = String.format("GalleryApp/%s (Android;%d;%s;%d;%s)",
                "1.1.2", 1120,
                Build.MODEL == null ? null : Build.MODEL.replace(";", ""),
                Build.VERSION.SDK_INT, TextUtils.isEmpty("360app") ? "dev" : "360app");
    }

    /**
     * Skipped on MIUI, Flyme and Huawei. Otherwise the shortcut is requested at most once, because
     * the flag in UserSettings is set after the broadcast is sent, whether or not a launcher
     * accepts it.
     */
    final void createLauncherShortcut() {
        if (FileUtils.isMiui() || FileUtils.isFlyme() || FileUtils.isHuawei()) {
            return;
        }

        UserSettings error = (UserSettings) getBean("app_state");
        if (error.isShortcutCreated()) {
            return;
        }
        Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // Asks the launcher not to add a second icon if one already exists.
        addShortcutIntent.putExtra("duplicate", false);
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        // The shortcut launches SplashActivity as a MAIN/LAUNCHER entry, the same way the
        // home-screen icon does.
        Intent myIntent = new Intent("android.intent.action.MAIN");
        myIntent.setClass(this, SplashActivity.class);
        myIntent.addCategory("android.intent.category.LAUNCHER");
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, myIntent);
        sendBroadcast(addShortcutIntent);
        error.markShortcutCreated();
    }

    /**
     * True when this process's name equals the application's default process name; a process with
     * a different name, such as a ":suffix" service process, returns false.
     */
    boolean isMainProcess() {
        return getApplicationInfo().processName.equals(DeviceUtils.getProcessName(this));
    }
}
