package lorriren.action;

import c.h_2;

import lorriren.model.StreamManager;

/**
 * Local only: sets the share-reminded flag to true and sends nothing to the server.
 */
final class HideMediaOnSubscribe implements h_2<Void> {
    final StreamManager store;
    final long mediaId;

    HideMediaOnSubscribe(StreamManager store, long mediaId) {
        this.store = store;
        this.mediaId = mediaId;
    }

    @Override
    public void call(c.p<? super Void> subscriber) {
        store.setStreamShareReminded(mediaId, true);
        subscriber.a((Void) null);
        subscriber.f_();
    }
}
