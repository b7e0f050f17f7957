/*
 * Success handler for SyncPresenter's disable path: it pushes true onto enabledSubject whatever
 * Boolean arrives.
 */
package lorriren.ui.presenter;

class SyncEnabledSuccessAction implements rx.functions.Action1 {
  final SyncPresenter presenter;

  SyncEnabledSuccessAction(SyncPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.onSuccess(((Boolean) arg));
  }

  public void onSuccess(Boolean result) {
    presenter.enabledSubject.onNext(Boolean.valueOf(true));
  }

}
