package lorriren.ui.presenter;

class LogoutAction implements c.c.a_2 {
  final SettingsPresenter presenter;

  LogoutAction(SettingsPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Any failure here is dropped by the IgnoreErrorSubscriber in SettingsPresenter.logout.
   */
  @Override public void a() {
    presenter.api.logout();
  }

}
