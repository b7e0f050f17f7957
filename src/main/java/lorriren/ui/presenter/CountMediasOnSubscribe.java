/*
 * Counts the added media across batches. The list is grouped with MediaItem.groupById, each entry
 * is handed to BatchEntryAction, and BatchCountAction emits the summed count after the last batch
 * reports.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class CountMediasOnSubscribe implements rx.Observable.OnSubscribe {
    final List medias;
    final LikesPresenter presenter;

    CountMediasOnSubscribe(LikesPresenter p, List items) {
        this.presenter = p;
        this.medias = items;
    }

    @Override
    public void call(Object o) {
        this.emitCount((rx.Subscriber) o);
    }

    public void emitCount(rx.Subscriber<? super Integer> subscriber) {
        Map<Long, List<MediaItem>> batches = MediaItem.groupById(medias);

        final AtomicInteger completed = new AtomicInteger(0);
        final AtomicInteger total = new AtomicInteger(0);

        // With an empty map no action runs, so nothing is emitted and the subscriber is not
        // completed.
        rx.Observable.from(batches.entrySet()).forEach(new BatchEntryAction(this, total, completed, batches, subscriber));
    }
}
