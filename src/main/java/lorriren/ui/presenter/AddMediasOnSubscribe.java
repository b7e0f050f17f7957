/*
 * Shares media items into a stream target, one batch per two-second tick. Subscribing groups the
 * list with MediaItem.groupById and hands the entry iterator to AddMediasSubscriber, which shares
 * one entry per tick. StreamIdAction records each returned stream id and finishes the downstream
 * subscriber after the last batch's reply.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.ActionResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class AddMediasOnSubscribe implements rx.Observable.OnSubscribe {
    final List medias;
    final ActionResult target;
    final LikesPresenter presenter;

    AddMediasOnSubscribe(LikesPresenter p, ActionResult actionResult, List items) {
        this.presenter = p;
        this.target = actionResult;
        this.medias = items;

    }

    @Override
    public void call(Object o) {
        this.emitAddProgress((rx.Subscriber) o);
    }

    public void emitAddProgress(rx.Subscriber<? super Void> subscriber) {
        // Read once here. AddMediasSubscriber later rewrites the same target object between
        // batches.
        boolean isReplacing = target.type == 1;

        Map<Long, List<MediaItem>> batches = MediaItem.groupById(medias);
        // These one-element arrays are shared mutable counters: AddMediasSubscriber advances them
        // and StreamIdAction reads and writes them.
        int[] batchIndex = new int[]{0};
        Iterator<Map.Entry<Long, List<MediaItem>>> iterator = batches.entrySet().iterator();
        final long[] lastStreamId = new long[]{0};

        rx.Observable.interval(2000L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddMediasSubscriber(
                        this, iterator, isReplacing, batchIndex, lastStreamId, batches, subscriber));
    }
}
