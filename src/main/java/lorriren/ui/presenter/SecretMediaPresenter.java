/*
 * Presenter for the hidden-media screen. The constructor gathers collaborators from the App bean
 * registry, and the methods turn them into observables, navigation calls and checks for the given
 * activity. Library change notifications and the trace kit's select flag are delivered on the main
 * thread, while mosaic loading, deletion and sharing are delegated to MediaActions and
 * StreamMediaAdder. Selection state comes from the shared ObjectStore under two keys. Downloads
 * depend on network state and ask for confirmation when not on Wi-Fi.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Intent;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.activity.PickActivity;
import lorriren.action.ApiRequests;
import lorriren.action.MediaActions;
import lorriren.download.MediaDownloader;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.NetworkKit;
import lorriren.app.ObjectStore;
import lorriren.app.StreamMediaAdder;
import lorriren.model.MediaRepository;
import lorriren.model.UserSettings;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.contact.MediaStoreReader;
import lorriren.ui.select.ActionResult;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.ToastUtils;

import java.util.List;
import java.util.Set;

public class SecretMediaPresenter {
  private final Activity activity;
  private final MediaRepository libraryDao;
  private final BooleanStateSpirit traceKit;
  private final StreamMediaAdder sessionAsyncKit;
  private final ObjectStore shareBucket;
  private final LorrirenApi api;
  private final MediaStoreReader apiCache;

  public SecretMediaPresenter(Activity activity) {
    this.activity = activity;
    libraryDao = (MediaRepository) App.getInstance().getBean("lib_dao");
    traceKit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
    sessionAsyncKit =
        (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
    shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
    api = (LorrirenApi) App.getInstance().getBean("api");
    // The reader is given the application context, not the activity.
    apiCache = new MediaStoreReader(activity.getApplicationContext());
  }

  public rx.Observable<Void> observeLibrary() {
    return libraryDao.waitLocalChange().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public MediaSelection loadSelectionState() {
    // Both values are read under their share.* keys; if the in-selection flag is absent, null is
    // returned even when a selection set exists, so callers must handle null.
    Boolean inSelection = (Boolean) shareBucket.take("share.in_selection");
    Set<MediaKey> selection = (Set<MediaKey>) shareBucket.take("share.media_selection");
    return inSelection == null ? null : new MediaSelection(inSelection, selection);
  }

  public rx.Observable<List<MosaicSection>> loadMosaicItems() {
    return MediaActions.loadHiddenMosaic(libraryDao);
  }

  public rx.Observable<Boolean> observeTraceEnabled() {
    return traceKit.observeSelect()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public rx.Observable<Integer> countMedia(List<Media> medias) {
    // Delegates to MediaActions.deleteMediaPermanently with this presenter's API, repository and
    // reader, and returns that call's Integer stream.
    return MediaActions.deleteMediaPermanently(medias, api, libraryDao, apiCache);
  }

  public rx.Observable<Object> uploadSecretMedia(Activity activity,
      ActionResult actionResult, List<Media> items) {
    // Uses the activity argument, which need not be the one given to the constructor.
    return sessionAsyncKit.shareItems(activity, actionResult, items);
  }

  public void shareSecretMedia(List<Media> data, MediaSelection selection,
      Media startMedia) {
    AppNavigator.openSecretMediaPreview(activity, shareBucket, data, selection, startMedia);
    // The analytics event is logged under "SecretMedia" with the start media, after navigation has
    // been requested.
    Analytics.onStreamEnter("SecretMedia", startMedia);
  }

  public void openPicker() {
    PickActivity.start(activity, activity.getString(R.string.select_photo),
        true, null, false);
  }

  public List<MediaKey> parsePickResult(int requestCode, int resultCode, Intent data) {
    return ApiRequests.parseSelectedMediaKeys(requestCode, resultCode, data);
  }

  public void downloadIfAllowed(final List<Media> medias) {
    final MediaDownloader downloader = MediaDownloader.getInstance();
    NetworkKit spirit = (NetworkKit) App.getInstance().getBean("network_spirit");
    // Three cases: with no connection a toast is shown and nothing is downloaded; on a connection
    // other than Wi-Fi the traffic dialog asks first, and DownloadConfirmAction3 enqueues only on
    // true; on Wi-Fi the media are enqueued at once.
    if (!spirit.isConnected()) {
      ToastUtils.showToast(activity, R.string.network_bad_info);
    } else if (!spirit.isWifiConnected()) {
      RxDialogs.trafficWarning(activity).subscribe(new DownloadConfirmAction3(this,
          downloader, medias));
    } else {
      downloader.enqueue(medias);
    }
  }

  public boolean shouldShowGuide() {
    UserSettings appState = (UserSettings) App.getInstance().getBean("app_state");
    // True only when no password is set and the settings still ask for the password dialog;
    // markGuideShown calls dismissPasswordDialog on the same bean.
    return !appState.hasPasswordSet() && appState.shouldShowPasswordDialog();
  }

  public void markGuideShown() {
    UserSettings appState = (UserSettings) App.getInstance().getBean("app_state");
    appState.dismissPasswordDialog();
  }
}
