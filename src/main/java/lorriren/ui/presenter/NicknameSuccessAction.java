package lorriren.ui.presenter;

class NicknameSuccessAction implements c.c.b_2 {
  final NicknamePresenter presenter;

  NicknameSuccessAction(NicknamePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.onSuccess(((Boolean) arg));
  }

  /**
   * Emits true regardless of the value the update produced.
   */
  public void onSuccess(Boolean result) {
    presenter.subject.a(Boolean.valueOf(true));
  }

}
