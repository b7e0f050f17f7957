package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import c.h_2;

import lorriren.model.data.Stream;
import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class TimelineLoadAction implements h_2 {
  final TimelinePresenter presenter;

  TimelineLoadAction(TimelinePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.loadItems(((c.p) arg));
  }

  /**
   * Skips the stream whose id equals excludeId. Every kept stream costs two repository reads in
   * toMomentItem. One pair is emitted, then the stream completes.
   */
  public void loadItems(c.p<? super Pair<List<StreamHolder>, List<StreamHolder>>> subscriber) {
    List<Stream> streams = this.presenter.showHidden ? this.presenter.streamDao.getStreams() : this
        .presenter.streamDao.getVisibleStreams();
    List<StreamHolder> moments = new ArrayList<>();
    // the second list of the pair is always emitted empty
    List<StreamHolder> others = new ArrayList<>();
    Iterator iterator = streams.iterator();
    while (iterator.hasNext()) {
      Object stream = iterator.next();
      if (((Stream)stream).id == this.presenter.excludeId) {
        continue;
      }
      moments.add(this.presenter.toMomentItem(((Stream)stream)));
    }
    subscriber.a(Pair.create(moments, others));
    subscriber.f_();
  }
}
