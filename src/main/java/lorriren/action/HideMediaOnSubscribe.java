/*
 * Marks a stream's share reminder as done in the local store and emits a single null. There is no
 * API call here, only this one store write.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;

final class HideMediaOnSubscribe implements OnSubscribe<Void> {
    final StreamManager store;
    final long mediaId;

    HideMediaOnSubscribe(StreamManager store, long mediaId) {
        this.store = store;
        this.mediaId = mediaId;
    }

    @Override
    public void call(rx.Subscriber<? super Void> subscriber) {
        store.setStreamShareReminded(mediaId, true);
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
