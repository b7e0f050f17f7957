package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.ex.api.data.NUserResponse;

class NicknameUpdateAction implements h_2 {
  final String nickname;
  final NicknamePresenter presenter;

  NicknameUpdateAction(NicknamePresenter presenter, String nickname) {
    this.presenter = presenter;
    this.nickname = nickname;
  }

  @Override public void call(Object arg) {
    this.updateNickname(((c.p) arg));
  }

  /**
   * Sends the nickname through requestUser and stores the returned user before emitting true.
   * Completion is never signalled.
   */
  public void updateNickname(c.p<? super Boolean> subscriber) {
    NUserResponse response = this.presenter.api.requestUser(this.nickname);
    this.presenter.appState.setUser(response.data.toUser());
    subscriber.a(Boolean.valueOf(true));
  }
}
