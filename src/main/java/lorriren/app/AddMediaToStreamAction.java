/*
 * Builds the SelectionCounts for adding cloud media to a stream, as an RxJava OnSubscribe body. It
 * first records mediaIds in the manager's streamModel, then sends the items' ids to the server
 * through the StreamMediaAdder, saves the accepted items with the server's time, signals the
 * tracker and emits one onNext followed by onCompleted. An empty mediaItems skips the server call
 * and the local save but still signals the change and emits zero counts.
 */
package lorriren.app;

import android.support.v4.util.ArrayMap;

import rx.Observable.OnSubscribe;

import rx.Subscriber;

import lorriren.model.data.CloudMedia;
import lorriren.model.ex.api.data.NStreamAddMediaResponse;
import lorriren.model.ex.api.data.NStreamAddMediaResult;
import lorriren.ui.select.SelectionCounts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds existing cloud media to a stream and reports the result for each item as SelectionCounts.
 * call(Object) casts its argument to Subscriber.
 */
class AddMediaToStreamAction implements OnSubscribe {
    final StreamMediaAdder manager;
    final long streamId;
    final List<Long> mediaIds;
    final List<CloudMedia> mediaItems;

    AddMediaToStreamAction(StreamMediaAdder manager, long streamId, List<Long> mediaIds, List<CloudMedia> mediaItems) {
        this.manager = manager;
        this.streamId = streamId;
        this.mediaIds = mediaIds;
        this.mediaItems = mediaItems;
    }

    @Override
    public void call(Object o) {
        addMediaToStream((Subscriber) o);
    }

    public void addMediaToStream(Subscriber<? super SelectionCounts> subscriber) {
        manager.streamModel.addStreamMediaIds(streamId, mediaIds);

        List<Long> sourceIds = new ArrayList<>(mediaItems.size());
        // Keyed by id so each server result can be matched back to its item; with a duplicate id
        // the map keeps the last item while sourceIds keeps both.
        Map<Long, CloudMedia> cloudMediaById = new ArrayMap<>();
        int selected = 0;
        int added = 0;
        int limited = mediaItems.size();

        if (mediaItems.size() > 0) {

            for (CloudMedia item : mediaItems) {
                sourceIds.add(item.id);
                cloudMediaById.put(item.id, item);
            }

            // Passes 0 where ForwardMediaToStreamAction passes its source stream id.
            List<NStreamAddMediaResponse> responses = manager.addMediaToStream(streamId, 0, sourceIds);

            List<CloudMedia> addedMediaItems = new ArrayList<>();
            long latestModifyTime = System.currentTimeMillis();

            for (NStreamAddMediaResponse response : responses) {
                if (response.data != null) {
                    for (NStreamAddMediaResult media : response.data) {
                        long code = media.code;
                        if (code == 0L) {
                            // A code 0 result whose id matches no item is neither counted nor
                            // saved.
                            CloudMedia item = cloudMediaById.get(media.id);
                            if (item != null) {
                                added++;
                                addedMediaItems.add(item);
                            }
                        } else if (code == 20315) {
                            selected++;
                        }
                    }
                    // Scaled by 1000 to match the millisecond default above; the last response
                    // with non-null data decides the saved time.
                    latestModifyTime = response.timestamp * 1000L;
                }
            }

            if (addedMediaItems.size() > 0) {
                // save local modify
                manager.streamModel.addStreamMedia(streamId, latestModifyTime, addedMediaItems);
            }
        }

        manager.tracker.onStreamChange(SyncTrigger.USER_ADD_MEDIA_TO_STREAM);
        SelectionCounts counts = new SelectionCounts();
        counts.limit = limited;
        counts.selected = selected;
        // Items that were neither added nor counted as selected. Example: 5 items, 3 code 0
        // results that match an item and 1 result with 20315 give total = 5 - 1 - 3 = 1.
        counts.total = limited - selected - added;
        subscriber.onNext(counts);
        subscriber.onCompleted();
    }
}
