/*
 * OnSubscribe body that SyncPresenter runs on the io scheduler when the switch is turned off: it
 * calls updateUserSecretDigit with a fixed argument, stores the returned user in app state and
 * emits true.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.ex.api.data.NUserResponse;

class UserInfoFetchAction implements Observable.OnSubscribe {
  final SyncPresenter presenter;

  UserInfoFetchAction(SyncPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.fetchUser(((rx.Subscriber) arg));
  }

  public void fetchUser(rx.Subscriber<? super Boolean> subscriber) {
    NUserResponse response = presenter.api.updateUserSecretDigit("");
    presenter.appState.setUser(response.data.toUser());
    subscriber.onNext(Boolean.valueOf(true));
  }

}
