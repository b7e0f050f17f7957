/*
 * Reads the sort setting stored for an album, then fetches and emits that album's media page in
 * that order. The two store reads run one after the other on the subscribing thread.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.data.MediaItem;

import java.util.List;

final class LoadMediaPageOnSubscribe implements OnSubscribe<List<MediaItem>> {
    final StreamManager store;
    final long albumId;

    LoadMediaPageOnSubscribe(StreamManager store, long albumId) {
        this.store = store;
        this.albumId = albumId;
    }

    @Override
    public void call(rx.Subscriber<? super List<MediaItem>> subscriber) {
        int sort = store.getStreamSort(albumId);
        subscriber.onNext(store.getStreamMediaPage(albumId, sort));
        subscriber.onCompleted();
    }
}
