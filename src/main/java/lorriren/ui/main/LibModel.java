/*
 * Sits behind the library screen, taking shared services from the App bean registry by string key.
 * It exposes their streams on the Android main thread and starts work such as building sections,
 * downloading, enabling upload and syncing folders. MosaicSectionsCall and MonthSectionsCall build
 * section lists on the io scheduler. SyncDirtyItemsAction reads folders through dirDao, passes
 * them through markBackedUp and hands them to syncSpirit. Fields are set once in the constructor,
 * and several are package-visible so those helper classes can reach them.
 */
package lorriren.ui.main;

import android.app.Activity;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.action.MediaActions;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.NetworkKit;
import lorriren.app.ObjectStore;
import lorriren.app.StreamMediaAdder;
import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.download.MediaDownloader;
import lorriren.model.LabelStore;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.Media;
import lorriren.model.data.MediaFolder;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.library.LibState;
import lorriren.selection.Selection;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.month.MonthGroup;
import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import lorriren.util.rx.dialog.RxDialogs;
import lorriren.util.rx.dialog.RxHelper;

import rx.Observable;
import solid.e.ToastUtils;

import java.util.List;
import java.util.Set;

public final class LibModel {
  final MediaRepository dao;
  final LabelStore dirDao;
  private final BooleanStateSpirit traceKit;
  private final StreamMediaAdder sessionAsyncKit;
  private final ObjectStore shareBucket;
  private final MediaStoreReader mediaAccess;
  private final Activity activity;
  private final SessionState sessionState;
  private final LorrirenApi api;
  final StreamSpirit syncSpirit;

  /**
   * Each bean is fetched by key and cast, so a bean of another type fails here with a
   * ClassCastException.
   */
  public LibModel(Activity activity) {
    this.activity = activity;
    this.dao = (MediaRepository) App.getInstance().getBean("lib_dao");
    this.traceKit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
    this.sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
    this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
    this.sessionState = (SessionState) App.getInstance().getBean("session_state");
    this.api = (LorrirenApi) App.getInstance().getBean("api");
    this.syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
    this.mediaAccess = new MediaStoreReader(activity.getApplicationContext());
    this.dirDao = (LabelStore) App.getInstance().getBean("dir_dao");
  }

  /**
   * Rebuilds the selection from two entries in the share bucket. If the in-selection flag is
   * absent it returns null; otherwise the key set is passed on as it was found.
   */
  public MediaSelection getSelection() {
    Boolean inSelection = (Boolean) shareBucket.take("share.in_selection");
    Set keys = (Set) shareBucket.take("share.media_selection");
    return inSelection == null ? null : new MediaSelection(inSelection, keys);
  }

  public boolean isSessionActive() {
    return sessionState.isSyncEnabled();
  }

  /**
   * Turns on auto backup through the API first, then calls triggerMediaRemove on syncSpirit with
   * the USER_ENABLE_UPLOAD trigger.
   */
  public void enableUpload() {
    ApiRequests.setAutoBackup(sessionState, api, true);
    syncSpirit.triggerMediaRemove(SyncTrigger.USER_ENABLE_UPLOAD);
  }

  /**
   * onBackpressureBuffer queues items when the main-thread consumer falls behind, so RxJava does
   * not raise a MissingBackpressureException.
   */
  public Observable<LibState> observeDirs() {
    return this.dao.mediaListSubject.onBackpressureBuffer()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> observeTraceFlag() {
    return this.traceKit.observeVisible()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public Observable<Selection> observeSyncState() {
    return this.syncSpirit.events.onBackpressureBuffer()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * Delegates to MediaActions.deleteMediaPermanently with the api, dao and media store reader; the
   * Integer values come from that call.
   */
  public Observable<Integer> getMediaCount(List<Media> list) {
    return MediaActions.deleteMediaPermanently(list, api, dao, mediaAccess);
  }

  public Observable<Object> shareSelection(Activity activity, ActionResult actionState, List<Media> list) {
    return sessionAsyncKit.shareItems(activity, actionState, list);
  }

  /**
   * Opens the library preview at param within list and the given selection, then records a
   * stream-enter analytics event tagged "Lib".
   */
  public void applyAction(List<Media> list, MediaSelection searchConfig, Media param) {
    AppNavigator.openLibPreview(activity, shareBucket, list, searchConfig, param);
    Analytics.onStreamEnter("Lib", param);
  }

  /**
   * Only subscribeOn io is set here. Callers such as SectionsLoadHandler must move back to the
   * main thread themselves before touching views.
   */
  public Observable<List<MosaicSection>> buildMosaicSections(List<Media> list, long targetTime) {
    return RxHelper.fromCallable(new MosaicSectionsCall(this, targetTime, list))
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  public Observable<List<MonthGroup>> buildMonthSections(List<Media> list, long targetTime) {
    return RxHelper.fromCallable(new MonthSectionsCall(this, targetTime, list))
        .subscribeOn(rx.schedulers.Schedulers.io());
  }

  /**
   * Changes the folders in place, replacing any count of 0 with 2 and leaving other counts alone.
   * For example, counts [0, 5] become [2, 5].
   */
  final void markBackedUp(List<MediaFolder> folders) {
      for (MediaFolder folder : folders) {
          if (folder.count == 0) {
              folder.count = 2;
          }
      }
  }

  /**
   * Handles three cases. With no network it shows a toast and queues nothing. On a non-Wi-Fi
   * connection it shows the traffic warning, and DownloadConfirmHandler queues only after
   * confirmation. On Wi-Fi it queues at once.
   */
  public void downloadItems(List<Media> list) {
    MediaDownloader downloader = MediaDownloader.getInstance();
    NetworkKit networkKit = (NetworkKit) App.getInstance().getBean("network_spirit");
      if (!networkKit.isConnected()) {
          ToastUtils.showToast(activity, R.string.network_bad_info);
      } else if (!networkKit.isWifiConnected()) {
          RxDialogs.trafficWarning(this.activity).subscribe(new DownloadConfirmHandler(this, downloader, list));
      } else {
          downloader.enqueue(list);
      }
  }

  /**
   * Runs SyncDirtyItemsAction on the io scheduler and returns right away; the caller gets no
   * completion or error signal from here.
   */
  public void syncMediaStates() {
    RxHelper.fromAction(new SyncDirtyItemsAction(this))
        .subscribeOn(RxHelper.ioScheduler())
        .subscribe(new IgnoreErrorSubscriber());
  }
}
