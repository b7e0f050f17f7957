/*
 * Success handler for NicknamePresenter.updateNickname: it pushes true onto the presenter's
 * subject whatever Boolean it receives.
 */
package lorriren.ui.presenter;

class NicknameSuccessAction implements rx.functions.Action1 {
  final NicknamePresenter presenter;

  NicknameSuccessAction(NicknamePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.onSuccess(((Boolean) arg));
  }

  public void onSuccess(Boolean result) {
    presenter.subject.onNext(Boolean.valueOf(true));
  }

}
