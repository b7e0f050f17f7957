/*
 * Action that SettingsPresenter.logout runs on the io scheduler to call the API's logout.
 */
package lorriren.ui.presenter;

class LogoutAction implements rx.functions.Action0 {
  final SettingsPresenter presenter;

  LogoutAction(SettingsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call() {
    presenter.api.logout();
  }

}
