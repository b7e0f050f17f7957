/*
 * Error handler for SyncPresenter.fetchPage: it pushes the pair (page, false) onto pageSubject, so
 * observers can tell which request failed, e.g. (3, false) for page 3.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

class PageErrorAction implements rx.functions.Action1 {
  final int page;
  final SyncPresenter presenter;

  PageErrorAction(SyncPresenter presenter, int page) {
    this.presenter = presenter;
    this.page = page;
  }

  @Override public void call(Object arg) {
    this.onError(((Throwable) arg));
  }

  public void onError(Throwable error) {
    this.presenter.pageSubject.onNext(Pair.create(Integer.valueOf(this.page), Boolean.valueOf(false)));
  }

}
