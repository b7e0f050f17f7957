package lorriren.action;

import c.h_2;

import lorriren.model.StreamManager;
import lorriren.model.data.User;

import java.util.List;

/**
 * Passes on the store's reference list for one media id as it is returned.
 */
final class LoadAlbumsOnSubscribe implements h_2<List<User>> {
    final StreamManager store;
    final long mediaId;

    LoadAlbumsOnSubscribe(StreamManager store, long mediaId) {
        this.store = store;
        this.mediaId = mediaId;
    }

    @Override
    public void call(c.p<? super List<User>> subscriber) {
        List<User> refers = store.getMediaRefs(mediaId);
        subscriber.a(refers);
        subscriber.f_();
    }
}
