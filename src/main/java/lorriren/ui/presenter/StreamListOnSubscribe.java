package lorriren.ui.presenter;

import android.text.TextUtils;

import lorriren.model.ex.api.data.NStream;
import lorriren.model.ex.api.data.NStreamsResponse;
import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.List;

class StreamListOnSubscribe implements c.OnSubscribe<List<StreamHolder>> {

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
  public void call(c.Subscriber<? super List<StreamHolder>> subscriber) {
    emitStreams(subscriber);
  }

  public void emitStreams(c.Subscriber<? super List<StreamHolder>> subscriber) {
    NStreamsResponse response;
    if (TextUtils.isEmpty(keyword)) {
      // A null or empty keyword lists the user's streams; any other keyword runs a search.
      response = presenter.api.getUserStreams(streamId, 50);
    } else {
      response = presenter.api.searchUserStreams(streamId, 50, keyword);
    }
    // With no response or no data this returns without any subscriber call, and pagination keeps
    // its previous value.
    if (response == null || response.data == null) {
      return;
    }

    presenter.pagination = response.pagination;

    List<StreamHolder> streams = new ArrayList<>();
    for (NStream stream : response.data) {
      streams.add(new StreamHolder(stream));
    }
    subscriber.a(streams);
    subscriber.f_();
  }
}
