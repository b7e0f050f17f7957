/*
 * Replays the presenter's last loaded stream list without reading storage, emitting one copy and
 * completing.
 */
package lorriren.ui.presenter;

import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.List;

class CachedStreamsOnSubscribe implements rx.Observable.OnSubscribe<List<StreamHolder>> {

  final StreamListPresenter presenter;

  CachedStreamsOnSubscribe(StreamListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(rx.Subscriber<? super List<StreamHolder>> subscriber) {
    emitCached(subscriber);
  }

  public void emitCached(rx.Subscriber<? super List<StreamHolder>> subscriber) {
    // A copy, so downstream filtering cannot change presenter.streams. Before the first load this
    // is an empty list.
    subscriber.onNext(new ArrayList<>(presenter.streams));
    subscriber.onCompleted();
  }

}
