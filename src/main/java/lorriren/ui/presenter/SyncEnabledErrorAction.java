/*
 * Error handler for SyncPresenter's disable path: any failure becomes false on enabledSubject, and
 * the Throwable is not passed on.
 */
package lorriren.ui.presenter;

class SyncEnabledErrorAction implements rx.functions.Action1 {
  final SyncPresenter presenter;

  SyncEnabledErrorAction(SyncPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.onError(((Throwable) arg));
  }

  public void onError(Throwable error) {
    presenter.enabledSubject.onNext(Boolean.valueOf(false));
  }

}
