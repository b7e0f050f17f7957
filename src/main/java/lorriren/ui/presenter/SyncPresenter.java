/*
 * Presenter for the secret-password switch. Enabling opens the set-password screen with argument
 * 1. Disabling runs UserInfoFetchAction on the io scheduler and reports true or false on
 * enabledSubject. fetchPage follows the same pattern for a page number and reports (page, result)
 * pairs on pageSubject.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.support.v4.util.Pair;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.AppNavigator;

public class SyncPresenter {
  /**
   * Package-visible so the fetch actions can call the API and store the returned user.
   */
  final LorrirenApi api;
  final UserSettings appState;
  private final Activity activity;
  /**
   * Both subjects are PublishSubjects that replay nothing: subscribe before calling
   * setEnabled(false) or fetchPage, or the result is missed. Results reach them on the main
   * thread.
   */
  public rx.subjects.PublishSubject<Boolean> enabledSubject = rx.subjects.PublishSubject.create();
  public rx.subjects.PublishSubject<Pair<Integer, Boolean>> pageSubject = rx.subjects.PublishSubject.create();

  public SyncPresenter(Activity activity) {
    this.activity = activity;
    this.appState = (UserSettings) App.getInstance().getBean("app_state");
    this.api = (LorrirenApi) App.getInstance().getBean("api");
  }

  public void setEnabled(boolean enabled) {
    if (enabled) {
      showEnabledDialog();
    } else {
      fetchUserInfo();
    }
  }

  private void showEnabledDialog() {
    AppNavigator.openSetPassword(activity, 1);
  }

  private void fetchUserInfo() {
    rx.Observable.create(new UserInfoFetchAction(this))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SyncEnabledSuccessAction(this), new SyncEnabledErrorAction(this));
  }

  public void fetchPage(int page) {
    rx.Observable.create(new PageUserFetchAction(this, page))
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new PageSuccessAction(this, page), new PageErrorAction(this, page));
  }

  public void showDisabledDialog() {
    // Opens the same set-password screen as enabling, but with argument 2.
    AppNavigator.openSetPassword(activity, 2);
  }

  public void openSettings() {
    AppNavigator.openGuide(activity);
  }
}
