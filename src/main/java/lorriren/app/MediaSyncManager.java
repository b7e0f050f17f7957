/*
 * Bean that keeps local media, settings and user state in step with the app lifecycle and the
 * device media store. onSuccess subscribes handlers to app-state changes and to MainActivity and
 * StreamActivity events, and registers a content observer on external images and videos. onFailure
 * reverses both. The handlers call back into the package-private methods here, most of which start
 * an Rx job on a background scheduler. Several fields are package-private because those handler
 * classes read them directly.
 */
package lorriren.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import lorriren.model.MediaRepository;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StoragePathManager;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.Subscriptions;
import lorriren.ui.select.ActivityPickRequest;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import lorriren.util.rx.dialog.RxHelper;

import java.util.concurrent.TimeUnit;

public final class MediaSyncManager extends BaseBean {
  static final String TAG = MediaSyncManager.class.getSimpleName();

  private final ActivityTracker uiSpirit;
  final Context context;
  final UserSettings appSettings;
  private final MediaRepository libDao;
  final MediaStore2 userProfile;
  final SessionState session;
  final StoragePathManager pathStore;
  final PushNotifier importer;
  final StreamSpirit dirtyMarker;
  final LorrirenApi api;
  final JournalKit eventTracker;

  /**
   * Built in the constructor with a main-looper Handler, so onChange runs on the main thread.
   */
  private ContentObserver mediaObserver;
  private Subscriptions subscriptions = new Subscriptions();

  public MediaSyncManager(Context context, ActivityTracker activityTracker,
                          LorrirenApi api, UserSettings userSettings, SessionState session,
                          MediaStore2 userProfile, MediaRepository libDao, JournalKit eventTracker, StoragePathManager pathStore,
                          PushNotifier importer, StreamSpirit dirtyMarker) {
    this.context = context;
    this.uiSpirit = activityTracker;
    this.api = api;
    this.appSettings = userSettings;
    this.session = session;
    this.libDao = libDao;
    this.userProfile = userProfile;
    this.eventTracker = eventTracker;
    this.pathStore = pathStore;
    this.importer = importer;
    this.dirtyMarker = dirtyMarker;
    this.mediaObserver = new MediaChangeObserver(this, new Handler(Looper.getMainLooper()));
  }

  @Override
  public void onSuccess() {
    subscriptions.subscribe(uiSpirit.getStateObservable(), newAppStateHandler());
    subscriptions.subscribe(mainActivities(), onActivityShown());
    subscriptions.subscribe(streamActivities(), onStreamEntered());

    ContentResolver cr = context.getContentResolver();
    // The true flag also delivers changes for descendant URIs, such as a single row, which
    // URI_MATCHER then tells apart.
    cr.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
    cr.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
  }

  @Override
  public void onFailure() {
    subscriptions.unsubscribeAll();
    context.getContentResolver().unregisterContentObserver(mediaObserver);
  }


  public void loadProfile() {
    // Loads the user's own profile on the refresh scheduler and stores it in both the settings and
    // the media store.
    RxHelper.fromAction(new ProfileLoader(this))
        .subscribeOn(RxHelper.refreshScheduler())
        .subscribe(new IgnoreErrorSubscriber());
  }

  private rx.functions.Action1<? super Integer> newAppStateHandler() {
    return new AppStateHandler(this);
  }

  private rx.Observable<ActivityPickRequest> mainActivities() {
    return uiSpirit.getActivityObservable().filter(new MainActivityFilter(this));
  }

  private rx.Observable<ActivityPickRequest> streamActivities() {
    return uiSpirit.getActivityObservable().filter(new StreamActivityFilter(this));
  }

  private rx.functions.Action1<? super ActivityPickRequest> onActivityShown() {
    return new ActivityShownAction(this);
  }

  private rx.functions.Action1<? super ActivityPickRequest> onStreamEntered() {
    return new StreamEnterAction(this);
  }

  final void syncSettings() {
    // Fetches settings on the refresh scheduler, then applies them on the main thread through
    // SettingsSubscriber.
    RxHelper.fromCallable(new SettingsFetcher(this))
        .subscribeOn(RxHelper.refreshScheduler())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SettingsSubscriber(this));
  }

  static final UriMatcher URI_MATCHER;

  static {
    // -1 is the code for the root; the codes 1 and 2 added below are the ones MediaChangeObserver
    // treats as an immediate trigger.
    URI_MATCHER = new UriMatcher(-1);
    // # matches a numeric path segment, so these patterns match one media row by id, not the
    // collection URIs.
    URI_MATCHER.addURI("media", "external/images/media/#", 1);
    URI_MATCHER.addURI("media", "external/video/media/#", 2);
  }

  final void syncPathInfo() {
    RxHelper.fromAction(new PathInfoLoader(this))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new IgnoreErrorSubscriber());
  }

  final void syncUserState() {
    // Hints are cleared at once and refilled only when UserStateSaveAction's fetch succeeds, so a
    // failed fetch leaves them empty.
    session.setHintInfo("");
    RxHelper.fromAction(new UserStateSaveAction(this))
        .subscribeOn(RxHelper.refreshScheduler())
        .subscribe(new IgnoreErrorSubscriber());
  }

  final void refreshUserProfile() {
    // Reloads all stored media on the io scheduler.
    RxHelper.fromAction(new ProfileRefreshAction(this))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .subscribe(new IgnoreErrorSubscriber());
  }

  final void flushLibDao() {
    // Runs on the caller's thread, unlike the other sync methods.
    libDao.emptyTrash();
  }

  final void scheduleImportCheck() {
    // Five seconds after the call, ImportCheckFunc runs off the main thread. Only if it returns
    // true does ImportNowSubscriber show the notice on the main thread.
    rx.Observable.timer(5L, TimeUnit.SECONDS)
        .filter(new ImportCheckFunc(this))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ImportNowSubscriber(this));
  }

}
