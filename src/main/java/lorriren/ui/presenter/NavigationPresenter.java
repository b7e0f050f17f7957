/*
 * Gives an activity its routing and stream-joining actions. The constructor looks up the api,
 * settings, session, stream store, sync component and schema router once from the App bean
 * registry. Each navigateTo method first brings up MainActivity and then opens a target screen
 * over it. joinStream wraps a JoinStreamOnSubscribe that runs on the io scheduler and delivers on
 * the main thread.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import lorriren.App;
import lorriren.activity.MainActivity;
import lorriren.app.StreamSpirit;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.AppNavigator;
import lorriren.util.schema.SchemaRouter;

public class NavigationPresenter {

  private Activity activity;

  /**
   * Package visible so JoinStreamOnSubscribe can make the join call.
   */
  LorrirenApi api;

  /** 用户设置 */
  private UserSettings appState;
  /** 回话状态 */
  private SessionState sessionState;
  private StreamManager streamDao;

  /**
   * Package visible so JoinStreamOnSubscribe can trigger a sync after joining.
   */
  StreamSpirit syncSpirit;

  private SchemaRouter schemaKit;

  public NavigationPresenter(Activity activity) {
    this.activity = activity;

    api = (LorrirenApi) App.getInstance().getBean("api");
    appState = (UserSettings) App.getInstance().getBean("app_state");
    sessionState = (SessionState) App.getInstance().findBean("session_state");
    streamDao = (StreamManager) App.getInstance().findBean("stream_dao");
    syncSpirit = (StreamSpirit) App.getInstance().findBean("sync_spirit");

    initSchema();
  }

  private void initSchema() {
    schemaKit = (SchemaRouter) App.getInstance().findBean("schema_kit");
  }

  public boolean handleSchema(Context context, String url) {
    // Returns whatever the schema router answers for the url.
    return schemaKit.route(context, url);
  }

  // join stream

  public rx.Observable<Long> joinStream(String providedKey) {
    // Nothing runs until subscription. The join and the sync trigger then run on an io thread, and
    // the id arrives on the main thread.
    return rx.Observable.create(new JoinStreamOnSubscribe(this, providedKey)).subscribeOn(
        rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public boolean hasStream(long streamId) {
    // Returns false rather than failing if no stream store was found.
    return streamDao != null && streamDao.getStream(streamId) != null;
  }

  // navigate

  public void navigateToHome() {
    // The target screen is started after navigateToMain, so it opens over the main screen.
    navigateToMain();
    AppNavigator.openDirSettings(activity);
  }

  public void navigateToGallery() {
    navigateToMain();
    AppNavigator.openFriendsRecommend(activity);
  }

  public void navigateToSettings() {
    navigateToMain();
    AppNavigator.openRewards(activity);
  }

  public void navigateToMain() {
    Intent intent = new Intent(activity, MainActivity.class);
    // A newly built Intent has no categories, so the launcher category is always added here.
    if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // CLEAR_TOP removes any activities above an existing MainActivity, so the screen opened next
    // sits directly on it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
  }

  public void navigateToAlbum(long streamId) {
    navigateToMain();
    AppNavigator.openStream(activity, streamId);
  }
}
