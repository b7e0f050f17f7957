/*
 * Success handler for SyncPresenter.fetchPage: it pushes (page, true) onto pageSubject, using the
 * page captured at construction because the emitted Boolean carries no page.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

class PageSuccessAction implements rx.functions.Action1 {
  final int page;
  final SyncPresenter presenter;

  PageSuccessAction(SyncPresenter presenter, int page) {
    this.presenter = presenter;
    this.page = page;
  }

  @Override public void call(Object arg) {
    this.onSuccess(((Boolean) arg));
  }

  public void onSuccess(Boolean result) {
    this.presenter.pageSubject.onNext(Pair.create(Integer.valueOf(this.page), Boolean.valueOf(true)));
  }

}
