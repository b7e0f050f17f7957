/*
 * Removes media from a stream on the server and then in streamModel, signals the tracker, and
 * emits how many ids were collected before completing.
 */
package lorriren.app;

import rx.Observable.OnSubscribe;

import rx.Subscriber;

import lorriren.model.data.MediaItem;
import lorriren.model.error.ClientException;

import java.util.ArrayList;
import java.util.List;

class RemoveMediaFromStreamAction implements OnSubscribe {
    final StreamMediaAdder manager;
    final List<MediaItem> mediaItems;
    final long streamId;

    RemoveMediaFromStreamAction(StreamMediaAdder manager, List<MediaItem> mediaItems, long streamId) {
        this.manager = manager;
        this.mediaItems = mediaItems;
        this.streamId = streamId;
    }

    @Override
    public void call(Object o) {
        removeMediaFromStream((Subscriber) o);
    }

    public void removeMediaFromStream(Subscriber<? super Integer> subscriber) {
        List<Long> mediaIds = new ArrayList<>(mediaItems.size());
        if (mediaItems != null && mediaItems.size() > 0) {
            for (MediaItem item : mediaItems) {
                mediaIds.add(item.sourceId);
                // Every item's dateAdded must equal manager.streamId; the first mismatch throws
                // before any server call, so nothing is removed.
                if (item.dateAdded != manager.streamId) {
                    throw ClientException.operatingNotOwned();
                }
            }
            // Server removal runs before the local one, so a failing server call leaves
            // streamModel unchanged.
            manager.removeMediaFromStream(streamId, mediaIds);
            manager.streamModel.removeStreamMedia(streamId, mediaIds);
        }
        manager.tracker.onStreamChange(SyncTrigger.USER_REMOVE_MEDIA_FROM_STREAM);
        // Emits 0 when the list is empty.
        subscriber.onNext(mediaIds.size());
        subscriber.onCompleted();
    }
}
