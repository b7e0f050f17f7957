/*
 * Presenter for the hidden-streams list. It pulls repositories, the API and helper kits from the
 * App bean registry, delivers repository and trace-kit notifications on the main thread, builds
 * the list through StreamLoadAction, and opens a stream by id. It also decides whether to show the
 * password guide, looking up the settings bean again on each call.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import lorriren.App;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.NetworkKit;
import lorriren.app.StreamMediaAdder;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.StreamHolder;
import lorriren.util.AppNavigator;

import java.util.List;

public class StreamPresenter {
  /**
   * Package-visible because StreamLoadAction reads the uid and stream data through appState and
   * streamDao.
   */
  final UserSettings appState;
  final StreamManager streamDao;
  private final LorrirenApi api;
  private final StreamMediaAdder sessionAsyncKit;
  private final NetworkKit networkSpirit;
  private final BooleanStateSpirit traceKit;
  private final MediaStore2 userDao;
  private final SessionState sessionState;
  private final Activity activity;

  public StreamPresenter(Activity activity) {
    this.activity = activity;
    appState = (UserSettings) App.getInstance().getBean("app_state");
    streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
    api = (LorrirenApi) App.getInstance().getBean("api");
    sessionAsyncKit =
        (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
    networkSpirit = (NetworkKit) App.getInstance().getBean("network_spirit");
    traceKit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
    userDao = (MediaStore2) App.getInstance().getBean("user_dao");
    sessionState = (SessionState) App.getInstance().getBean("session_state");
  }

  /**
   * Emits when the stream repository reports a saved stream, delivered on rx.android.schedulers.AndroidSchedulers.mainThread().
   */
  public rx.Observable<Void> clearStream() {
    return streamDao.observeStreamSaved().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  /**
   * Forwards the repository's media-change notifications, delivered on rx.android.schedulers.AndroidSchedulers.mainThread().
   */
  public rx.Observable<Long> loadStreamCount() {
    return streamDao.observeMediaChanged().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public rx.Observable<Boolean> observeTraceEnabled() {
    // Uses observeVisible, whereas SecretMediaPresenter's method of the same name uses
    // observeSelect.
    return traceKit.observeVisible().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public rx.Observable<List<StreamHolder>> loadStreamItems() {
    // Returned with no subscribeOn or observeOn, so the caller chooses both threads.
    return rx.Observable.create(new StreamLoadAction(this));
  }

  public void openMoment(long streamId) {
    AppNavigator.openStream(activity, streamId);
  }

  public boolean isGuideNeeded() {
    UserSettings settings = (UserSettings) App.getInstance().getBean("app_state");
    // Same rule as SecretMediaPresenter.shouldShowGuide: true only while no password is set and
    // the dialog flag is still on; this bean comes from the same "app_state" key as appState.
    return !settings.hasPasswordSet() && settings.shouldShowPasswordDialog();
  }

  public void markGuideShown() {
    UserSettings settings = (UserSettings) App.getInstance().getBean("app_state");
    settings.dismissPasswordDialog();
  }
}
