/*
 * Chooses the next screen: if VideoSplashActivity.shouldShow returns true for the current
 * settings, the video splash starts; otherwise VideoSplashPresenter.navigateNext decides. In both
 * cases the given activity then finishes.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import lorriren.App;
import lorriren.activity.VideoSplashActivity;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;

public final class VideoSplashGate {
  private Activity activity;
  private UserSettings appState;
  private SessionState sessionState;

  public VideoSplashGate(Activity activity) {
    this.activity = activity;
    appState = (UserSettings) App.getInstance().getBean("app_state");
    // Looked up with findBean rather than getBean, and passed to navigateNext exactly as returned.
    sessionState = (SessionState) App.getInstance().findBean("session_state");
  }

  public void route() {
    if (VideoSplashActivity.shouldShow(appState)) {
      VideoSplashActivity.start(activity, false);
    } else {
      VideoSplashPresenter.navigateNext(activity, appState, sessionState);
    }
    activity.finish();
  }
}
