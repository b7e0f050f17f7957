package lorriren.ui.presenter;

import android.text.TextUtils;

import lorriren.model.ex.api.data.NStream;
import lorriren.model.ex.api.data.NStreamsResponse;
import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.List;

class StreamListOnSubscribe implements rx.Observable.OnSubscribe<List<StreamHolder>> {

  final UserPresenter presenter;
  final String keyword;
  /**
   * Holds the uid argument given to UserPresenter.loadStreams.
   */
  final long streamId;

  StreamListOnSubscribe(UserPresenter presenter, String keyword, long streamId) {
    this.presenter = presenter;
    this.keyword = keyword;
    this.streamId = streamId;
  }

  @Override
  public void call(rx.Subscriber<? super List<StreamHolder>> subscriber) {
    emitStreams(subscriber);
  }

  public void emitStreams(rx.Subscriber<? super List<StreamHolder>> subscriber) {
    NStreamsResponse response;
    if (TextUtils.isEmpty(keyword)) {
      // A null or empty keyword lists the first page; any other keyword is the cursor of a later page.
      response = presenter.api.listUserStreams(streamId, 50);
    } else {
      response = presenter.api.listUserStreamsPaged(streamId, 50, keyword);
    }
    // With no response or no data this completes without emitting, and pagination keeps
    // its previous value.
    if (response == null || response.data == null) {
      subscriber.onCompleted();
      return;
    }

    presenter.pagination = response.pagination;

    List<StreamHolder> streams = new ArrayList<>();
    for (NStream stream : response.data) {
      streams.add(new StreamHolder(stream));
    }
    subscriber.onNext(streams);
    subscriber.onCompleted();
  }
}
