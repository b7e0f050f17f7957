/*
 * OnSubscribe body used by StreamPresenter.loadStreamItems. It turns every hidden stream from the
 * stream repository into a StreamHolder with the stream's feed, a has-more flag from
 * ApiRequests.isNewFeed and the repository's new flag. It then emits the whole list once and
 * completes.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.action.ApiRequests;
import lorriren.model.data.Stream;
import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class StreamLoadAction implements Observable.OnSubscribe {
  final StreamPresenter presenter;

  StreamLoadAction(StreamPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object arg) {
    this.loadItems(((rx.Subscriber) arg));
  }

  public void loadItems(rx.Subscriber<? super List<StreamHolder>> subscriber) {
    // Neither this body nor loadStreamItems sets a scheduler, so these repository reads run on
    // whichever thread subscribes.
    List<Stream> streams = this.presenter.streamDao.getHiddenStreams();
    List<StreamHolder> items = new ArrayList<>();
    Iterator iterator = streams.iterator();
    while(iterator.hasNext()) {
      Object stream = iterator.next();
      StreamHolder holder = new StreamHolder(((Stream)stream), ((Stream)stream).coverMedias);
      holder.feed = this.presenter.streamDao.getStreamFeed(((Stream)stream).id);
      holder.hasMore = ApiRequests
          .isNewFeed(this.presenter.streamDao, this.presenter.appState.getUid(), ((Stream)stream).id,
              holder.feed);
      holder.updated = this.presenter.streamDao.isStreamNewFlag(((Stream)stream).id);
      items.add(holder);
    }

    // If there are no hidden streams, an empty list is emitted.
    subscriber.onNext(items);
    subscriber.onCompleted();
  }
}
