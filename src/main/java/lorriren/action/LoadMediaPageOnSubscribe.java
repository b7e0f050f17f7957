package lorriren.action;

import c.h_2;

import lorriren.model.StreamManager;
import lorriren.model.data.MediaItem;

import java.util.List;

/**
 * Loads one album page using the album's stored sort, so callers cannot choose the order.
 */
final class LoadMediaPageOnSubscribe implements h_2<List<MediaItem>> {
    final StreamManager store;
    final long albumId;

    LoadMediaPageOnSubscribe(StreamManager store, long albumId) {
        this.store = store;
        this.albumId = albumId;
    }

    @Override
    public void call(c.p<? super List<MediaItem>> subscriber) {
        int sort = store.getStreamSort(albumId);
        subscriber.a(store.getStreamMediaPage(albumId, sort));
        subscriber.f_();
    }
}
