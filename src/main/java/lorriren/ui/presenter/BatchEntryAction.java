/*
 * For one batch entry, starts the asynchronous add of that entry's media to its keyed stream and
 * routes the returned count to BatchCountAction.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class BatchEntryAction implements rx.functions.Action1 {
    final CountMediasOnSubscribe parent;
    /**
     * Sum of the counts from batches that have replied. It is shared by every action of one
     * subscription.
     */
    final AtomicInteger total;
    /**
     * Number of batches that have replied, compared against batches.size().
     */
    final AtomicInteger completed;
    final Map batches;
    final rx.Subscriber subscriber;


    BatchEntryAction(CountMediasOnSubscribe countMediasOnSubscribe, AtomicInteger total, AtomicInteger completed, Map batches, rx.Subscriber subscriber) {
        this.parent = countMediasOnSubscribe;
        this.total = total;
        this.completed = completed;
        this.batches = batches;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        this.addBatch((Map.Entry) o);
    }

    public void addBatch(Map.Entry<Long, List<MediaItem>> entry) {
        parent.presenter.sessionAsyncKit.addMediaToStreamAsync(entry.getKey(), entry.getValue())
                .subscribe(new BatchCountAction(this));
    }
}
