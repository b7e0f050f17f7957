/*
 * Presenter behind the settings screen. It reads and writes the two backup switches through
 * SessionState and ApiRequests, opens the settings pages through AppNavigator, reports the cache
 * size and exposes the update check. logout starts the remote logout on the io scheduler and then
 * tears down local state and navigation.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.ActivityTracker;
import lorriren.app.UpdateChecker;
import lorriren.model.SessionState;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import lorriren.util.rx.dialog.RxHelper;
import solid.util.CacheUtils;

public class SettingsPresenter {
  /**
   * Package-visible so that LogoutAction can call api.logout().
   */
  final LorrirenApi api;
  private final Activity activity;
  private final SessionState sessionState;
  private final ActivityTracker uiSpirit;

  public SettingsPresenter(@NonNull Activity activity) {
    this.activity = activity;
    sessionState = (SessionState) App.getInstance().getBean("session_state");
    uiSpirit = (ActivityTracker) App.getInstance().getBean("ui_spirit");
    api = (LorrirenApi) App.getInstance().getBean("api");
  }

  public boolean isSyncOn() {
    return sessionState.isSyncEnabled();
  }

  public void setSyncOn(boolean enabled) {
    // Writes go through ApiRequests with both the session state and the API, while isSyncOn reads
    // the session state only.
    ApiRequests.setAutoBackup(sessionState, api, enabled);
  }

  /**
   * The mobile-sync switch is backed by the cellular-backup setting, both when read here and when
   * written in setSyncInMobileOn.
   */
  public boolean isSyncInMobileOn() {
    return sessionState.isSyncInMobileEnabled();
  }

  public void setSyncInMobileOn(boolean enabled) {
    ApiRequests.setCellularBackup(sessionState, api, enabled);
  }

  public void openAccountSettings() {
    AppNavigator.openAccountSettings(activity);
  }

  public void openSecretSetting() {
    AppNavigator.openSecretSetting(this.activity, 0);
  }

  public void openDirSettings() {
    AppNavigator.openDirSettings(this.activity);
  }

  public String readCacheSize() {
    // The cache size object is returned as its toString form.
    return CacheUtils.getCacheSize(this.activity).toString();
  }

  public void openAbout() {
    AppNavigator.openAbout(this.activity);
  }

  public rx.Observable<Boolean> observeCheckUpdate() {
    return UpdateChecker.getInstance().checkUpdate();
  }

  public void logout() {
    // The subscription is asynchronous, so the three local steps below run immediately and neither
    // wait for nor depend on the remote logout; its errors go to IgnoreErrorSubscriber.
    RxHelper
        .fromAction(new LogoutAction(this))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .subscribe(new IgnoreErrorSubscriber());

    uiSpirit.finishClosableActivities();
    App.getInstance().clearSession();
    AppNavigator.openAuth(activity, false);
  }
}
