/*
 * Takes one batch of media items and starts a save request for it. The request runs
 * SaveMediaOnSubscribe on a scheduler backed by AsyncTask.SERIAL_EXECUTOR, so batches execute one
 * at a time in submission order. The new count is delivered on the Android main thread to
 * SaveProgressSubscriber. The fields are shared with those two classes: api and userId for the
 * request, the shared counter, the progress subscriber, and the full item list used to detect the
 * end.
 */
package lorriren.action;

import android.os.AsyncTask;

import lorriren.model.data.MediaItem;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class SaveBatchAction implements rx.functions.Action1<List<MediaItem>> {
    final LorrirenApi api;
    final long userId;
    final AtomicInteger counter;
    final ProgressSubscriber progress;
    final List items;

    SaveBatchAction(LorrirenApi api, long userId, AtomicInteger counter, ProgressSubscriber progress, List items) {
        this.api = api;
        this.userId = userId;
        this.counter = counter;
        this.progress = progress;
        this.items = items;
    }

    @Override
    public void call(List<MediaItem> mediaItems) {
        saveBatches(mediaItems);
    }

    public void saveBatches(List<MediaItem> t) {
        rx.Observable.create(new SaveMediaOnSubscribe(this, t))
                .subscribeOn(rx.schedulers.Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SaveProgressSubscriber(this));
    }
}
