/*
 * Interval subscriber that shares one media batch per tick. On each tick it takes the next map
 * entry, points later batches of a replacing target at the previous reply's stream, increments the
 * shared batch count and calls shareToStream. The reply goes to StreamIdAction.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

class AddMediasSubscriber extends rx.Subscriber<Long> {
    final AddMediasOnSubscribe parent;
    final Iterator entries;
    final boolean replaceExisting;
    final int[] batchIndex;
    final long[] lastStreamId;
    final Map batches;
    final rx.Subscriber subscriber;

    AddMediasSubscriber(AddMediasOnSubscribe p, Iterator iterator, boolean b, int[] ints, long[] longs, Map map, rx.Subscriber subscriber) {
        this.parent = p;
        this.entries = iterator;
        this.replaceExisting = b;
        this.batchIndex = ints;
        this.lastStreamId = longs;
        this.batches = map;
        this.subscriber = subscriber;
    }

    /**
     * Interval completion and errors are not forwarded. The downstream subscriber is finished only
     * from StreamIdAction.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Long aLong) {
        // When no entries are left, or the map is empty, the timer stops without any signal being
        // sent downstream here.
        if (!entries.hasNext()) {
            unsubscribe();
            return;
        }

        // Later batches go to the stream returned for the previous batch
        if (replaceExisting && batchIndex[0] > 0) {
            parent.target.type = 2;
            parent.target.targetId = lastStreamId[0];
        }

        // The count goes up before the share starts, so StreamIdAction sees this batch as issued.
        // With three batches, the third tick makes it 3, which equals the map size.
        batchIndex[0] += 1;

        Map.Entry<Long, List<MediaItem>> entry = (Map.Entry<Long, List<MediaItem>>) entries.next();
        Long key = entry.getKey();
        List value = entry.getValue();
        parent.presenter.sessionAsyncKit
                .shareToStream(parent.presenter.activity, parent.target, key , (List<MediaItem>) value)
                .subscribe(new StreamIdAction(this));
    }
}
