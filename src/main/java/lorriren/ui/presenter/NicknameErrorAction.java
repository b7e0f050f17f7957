/*
 * Error handler for NicknamePresenter.updateNickname: any failure reaches observers as false on
 * the presenter's subject, and the Throwable is dropped.
 */
package lorriren.ui.presenter;

class NicknameErrorAction implements rx.functions.Action1 {
  final NicknamePresenter presenter;

  NicknameErrorAction(NicknamePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.onError(((Throwable) arg));
  }

  public void onError(Throwable error) {
    presenter.subject.onNext(Boolean.valueOf(false));
  }

}
