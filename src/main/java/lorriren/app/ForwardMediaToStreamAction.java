/*
 * Forwards media items from sourceStreamId to streamId, saves the ones the server accepted and
 * emits SelectionCounts before completing. It follows the same steps as AddMediaToStreamAction,
 * but keys items by sourceId, passes the source stream to the server, saves with
 * addMediaToStreamWithTime, and does not record ids in streamModel first. An empty list skips the
 * server and emits zero counts.
 */
package lorriren.app;

import android.support.v4.util.ArrayMap;

import rx.Observable.OnSubscribe;

import rx.Subscriber;

import lorriren.model.data.MediaItem;
import lorriren.model.ex.api.data.NStreamAddMediaResponse;
import lorriren.model.ex.api.data.NStreamAddMediaResult;
import lorriren.ui.select.SelectionCounts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ForwardMediaToStreamAction implements OnSubscribe {
    final StreamMediaAdder manager;
    final List<MediaItem> mediaItems;
    final long streamId;
    final long sourceStreamId;

    ForwardMediaToStreamAction(StreamMediaAdder manager, List<MediaItem> mediaItems, long streamId, long sourceStreamId) {
        this.manager = manager;
        this.mediaItems = mediaItems;
        this.streamId = streamId;
        this.sourceStreamId = sourceStreamId;
    }

    @Override
    public void call(Object o) {
        forwardMediaToStream((Subscriber) o);
    }

    public void forwardMediaToStream(Subscriber<? super SelectionCounts> subscriber) {
        int limited = mediaItems.size();
        List<Long> sourceIds = new ArrayList<>(limited);
        Map<Long, MediaItem> mediaMap = new ArrayMap<>();
        int selected = 0;
        int added = 0;

        if (mediaItems.size() > 0) {
            for (MediaItem item : mediaItems) {
                sourceIds.add(item.sourceId);
                // Maps each sourceId back to its item to match server results; with duplicate
                // sourceIds the later item wins.
                mediaMap.put(item.sourceId, item);
            }
            List<NStreamAddMediaResponse> responses = manager.addMediaToStream(streamId, sourceStreamId, sourceIds);
            List<MediaItem> addedItems = new ArrayList<>();
            long modifyTime = System.currentTimeMillis();
            for (NStreamAddMediaResponse response : responses) {
                if (response.data != null) {
                    for (NStreamAddMediaResult result : response.data) {
                        long code = result.code;
                        if (code == 0L) {
                            MediaItem mediaItem = mediaMap.get(result.id);
                            if (mediaItem != null) {
                                added++;
                                addedItems.add(mediaItem);
                            }
                        } else if (code == 20315) {
                            selected++;
                        }
                    }
                    // Factor 1000 matches the millisecond default above; the last response with
                    // data sets the saved time, and without any the current time stays.
                    modifyTime = response.timestamp * 1000L;
                }
            }

            if (addedItems.size() > 0) {
                // Saves under both streamId and manager.streamId with the server-derived time.
                manager.streamModel.addMediaToStreamWithTime(streamId, manager.streamId, modifyTime, addedItems);
            }
        }
        manager.tracker.onStreamChange(SyncTrigger.USER_FORWARD_MEDIA_TO_STREAM);
        SelectionCounts counts = new SelectionCounts();
        counts.limit = limited;
        counts.selected = selected;
        // Example: 4 items, 2 accepted and matched, 1 with code 20315 give total = 4 - 1 - 2 = 1.
        counts.total = limited - selected - added;
        subscriber.onNext(counts);
        subscriber.onCompleted();
    }
}
