/*
 * An Rx filter predicate that pushes the keyword into the presenter's filter chain and runs the
 * chain on each list. It always returns true, so every list passes, and any filtering is left to
 * updateStreams.
 */
package lorriren.ui.presenter;

import lorriren.ui.select.StreamHolder;

import java.util.List;

class KeywordStreamFilter implements rx.functions.Func1<List<StreamHolder>, Boolean> {

  final StreamListPresenter presenter;
  final String keyword;

  KeywordStreamFilter(StreamListPresenter presenter, String keyword) {
    this.presenter = presenter;
    this.keyword = keyword;
  }

  @Override public Boolean call(List<StreamHolder> models) {
    presenter.updateStreams(models, keyword);
    return true;
  }
}
