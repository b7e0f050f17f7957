/*
 * OnSubscribe body that SyncPresenter.fetchPage runs on the io scheduler: it passes the page value
 * to the API's updateUserSecretType, stores the returned user in app state, and emits true.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.ex.api.data.NUserResponse;

class PageUserFetchAction implements Observable.OnSubscribe {
  final int page;
  final SyncPresenter presenter;

  PageUserFetchAction(SyncPresenter presenter, int page) {
    this.presenter = presenter;
    this.page = page;
  }

  @Override public void call(Object arg) {
    this.fetchUser(((rx.Subscriber) arg));
  }

  public void fetchUser(rx.Subscriber<? super Boolean> subscriber) {
    NUserResponse response = this.presenter.api.updateUserSecretType(this.page);
    this.presenter.appState.setUser(response.data.toUser());
    // Reached only if the API call and the user update did not throw; a failure instead goes to
    // PageErrorAction.
    subscriber.onNext(Boolean.valueOf(true));
  }
}
