/*
 * Reads the media store's total item count and size once per subscription, emits that pair and
 * completes; the reader is built on the application context, not the activity.
 */
package lorriren.ui.presenter;

import android.support.v4.util.Pair;

import rx.Observable;
import rx.Subscriber;
import lorriren.model.contact.MediaStoreReader;

class SyncStatsOnSubscribe implements Observable.OnSubscribe<Pair<Integer,Long>> {
    final SyncPresenter2 presenter;

    SyncStatsOnSubscribe(SyncPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Pair<Integer, Long>> subscriber) {
        MediaStoreReader reader = new MediaStoreReader(presenter.activity.getApplicationContext());
        subscriber.onNext(reader.getTotalCountAndSize());
        subscriber.onCompleted();
    }
}
