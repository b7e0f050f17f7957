package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.ex.api.data.NUserResponse;

class PageUserFetchAction implements h_2 {
  final int page;
  final SyncPresenter presenter;

  PageUserFetchAction(SyncPresenter presenter, int page) {
    this.presenter = presenter;
    this.page = page;
  }

  @Override public void call(Object arg) {
    this.fetchUser(((c.p) arg));
  }

  /**
   * Stores the user from this page's response through setUser, then emits true. Completion is
   * never signalled.
   */
  public void fetchUser(c.p<? super Boolean> subscriber) {
    NUserResponse response = this.presenter.api.requestUserPage(this.page);
    this.presenter.appState.setUser(response.data.toUser());
    subscriber.a(Boolean.valueOf(true));
  }
}
