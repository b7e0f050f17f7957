/*
 * Chooses what a single-fragment activity shows. It returns the stage passed in if there is one.
 * Otherwise it returns a new-account stage when the settings hold no last user, and the
 * last-account stage when they do.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.ui.stage.LastAccountStage;
import lorriren.ui.stage.NewAccountStage;
import lorriren.util.analytics.Analytics;

public final class SimpleActivityPresenter {

  private final Activity activity;
  private final Object extra;
  private final UserSettings appState;

  public SimpleActivityPresenter(Activity activity, Object stage) {
    this.activity = activity;
    this.extra = stage;
    this.appState = (UserSettings) App.getInstance().getBean("app_state");
  }

  public int getLayoutId() {
    return R.layout.activity_simple;
  }

  public Object getFragment() {
    if (extra != null) {
      return this.extra;
    }

    if (appState.getLastUser() == null) {
      Object stage = new NewAccountStage();
      // Registration entry is recorded each time getFragment takes the new-account path, and only
      // then.
      Analytics.onRegisterEnter();
      return stage;
    } else {
      return new LastAccountStage();
    }
  }
}
