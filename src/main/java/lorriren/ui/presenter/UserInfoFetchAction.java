package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.ex.api.data.NUserResponse;

class UserInfoFetchAction implements h_2 {
  final SyncPresenter presenter;

  UserInfoFetchAction(SyncPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.fetchUser(((c.p) arg));
  }

  /**
   * Stores the fetched user in settings before emitting true. Completion is never signalled.
   */
  public void fetchUser(c.p<? super Boolean> subscriber) {
    NUserResponse response = presenter.api.requestUser("");
    presenter.appState.setUser(response.data.toUser());
    subscriber.a(Boolean.valueOf(true));
  }

}
