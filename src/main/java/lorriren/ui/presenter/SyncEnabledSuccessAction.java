package lorriren.ui.presenter;

class SyncEnabledSuccessAction implements c.c.b_2 {
  final SyncPresenter presenter;

  SyncEnabledSuccessAction(SyncPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.onSuccess(((Boolean) arg));
  }

  /**
   * Always emits true. The value the fetch produced is ignored.
   */
  public void onSuccess(Boolean result) {
    presenter.enabledSubject.a(Boolean.valueOf(true));
  }

}
