/*
 * Reads the users that refer to a media item from the local store and emits that list, then
 * completes. Whatever getMediaRefs returns, including an empty list, is passed through unchanged.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.data.User;

import java.util.List;

final class LoadAlbumsOnSubscribe implements OnSubscribe<List<User>> {
    final StreamManager store;
    final long mediaId;

    LoadAlbumsOnSubscribe(StreamManager store, long mediaId) {
        this.store = store;
        this.mediaId = mediaId;
    }

    @Override
    public void call(rx.Subscriber<? super List<User>> subscriber) {
        List<User> refers = store.getMediaRefs(mediaId);
        subscriber.onNext(refers);
        subscriber.onCompleted();
    }
}
