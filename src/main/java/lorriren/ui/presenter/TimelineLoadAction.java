/*
 * OnSubscribe body used by TimelinePresenter.loadTimeline. It reads either all streams or only
 * visible ones depending on showHidden, skips the stream whose id equals excludeId, and converts
 * the rest with toMomentItem. The converted items are emitted once as the first list of a pair.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import rx.Observable;

import lorriren.model.data.Stream;
import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class TimelineLoadAction implements Observable.OnSubscribe {
  final TimelinePresenter presenter;

  TimelineLoadAction(TimelinePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.loadItems(((rx.Subscriber) arg));
  }

  public void loadItems(rx.Subscriber<? super Pair<List<StreamHolder>, List<StreamHolder>>> subscriber) {
    List<Stream> streams = this.presenter.showHidden ? this.presenter.streamDao.getStreams() : this
        .presenter.streamDao.getVisibleStreams();
    List<StreamHolder> moments = new ArrayList<>();
    // the second list of the pair is always emitted empty
    List<StreamHolder> others = new ArrayList<>();
    Iterator iterator = streams.iterator();
    while (iterator.hasNext()) {
      Object stream = iterator.next();
      // Matching is by id: excludeId 42 skips stream 42, and an excludeId that matches no stream
      // keeps them all.
      if (((Stream)stream).id == this.presenter.excludeId) {
        continue;
      }
      moments.add(this.presenter.toMomentItem(((Stream)stream)));
    }
    subscriber.onNext(Pair.create(moments, others));
    subscriber.onCompleted();
  }
}
