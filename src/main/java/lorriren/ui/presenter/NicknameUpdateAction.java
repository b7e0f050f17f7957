/*
 * OnSubscribe body that NicknamePresenter runs on the io scheduler: it sends the nickname to the
 * API, stores the returned user in app state, then emits true.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.ex.api.data.NUserResponse;

class NicknameUpdateAction implements Observable.OnSubscribe {
  final String nickname;
  final NicknamePresenter presenter;

  NicknameUpdateAction(NicknamePresenter presenter, String nickname) {
    this.presenter = presenter;
    this.nickname = nickname;
  }

  @Override public void call(Object arg) {
    this.updateNickname(((rx.Subscriber) arg));
  }

  public void updateNickname(rx.Subscriber<? super Boolean> subscriber) {
    NUserResponse response = this.presenter.api.updateUserName(this.nickname);
    this.presenter.appState.setUser(response.data.toUser());
    // Only one value is emitted; an exception from the API call or from reading response.data ends
    // the sequence with an error, which reaches NicknameErrorAction.
    subscriber.onNext(Boolean.valueOf(true));
  }
}
