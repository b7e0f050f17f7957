/*
 * Builds a holder for each visible stream from local storage, adding its feed, a new-feed flag,
 * its new flag and its media refs. It stores the result as the presenter's cached list, then emits
 * it and completes. CachedStreamsOnSubscribe later replays that cache.
 */
package lorriren.ui.presenter;

import lorriren.action.ApiRequests;
import lorriren.model.data.Stream;
import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.List;

class LoadStreamsOnSubscribe implements rx.Observable.OnSubscribe<List<StreamHolder>> {

  final StreamListPresenter presenter;

  LoadStreamsOnSubscribe(StreamListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(rx.Subscriber<? super List<StreamHolder>> subscriber) {
    emitStreams(subscriber);
  }

  public void emitStreams(rx.Subscriber<? super List<StreamHolder>> subscriber) {
    final List<Stream> streams = presenter.streamDao.getVisibleStreams();

    List<StreamHolder> result = new ArrayList<>();
    for (Stream stream : streams) {
      StreamHolder holder = new StreamHolder(stream, stream.coverMedias);

      holder.feed = presenter.streamDao.getStreamFeed(stream.id);

      // ApiRequests.isNewFeed decides hasMore from the current uid and the feed just read, so the
      // feed must be loaded first.
      holder.hasMore = ApiRequests.isNewFeed(presenter.streamDao, presenter.appState.getUid(),
          stream.id, holder.feed);
      holder.updated = presenter.streamDao.isStreamNewFlag(stream.id);
      // The keyword filters match the people's names and mobiles.
      holder.people = presenter.streamDao.getMediaRefs(stream.id);

      result.add(holder);
    }
    // The cache is replaced before the emit, so a cached read made afterwards sees this list. The
    // same object is emitted, so downstream changes made in place also reach the cache.
    presenter.streams = result;
    subscriber.onNext(result);
    subscriber.onCompleted();
  }
}
