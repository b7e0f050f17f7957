/*
 * When subscribed, makes the recycler activity leave selection mode; nothing is ever emitted to
 * the subscriber.
 */
package lorriren.activity;

import rx.Observable.OnSubscribe;

class RecyclerRefreshAction2 implements OnSubscribe {
    final RecyclerActivity activity;

    RecyclerRefreshAction2(RecyclerActivity recyclerActivity) {
        this.activity = recyclerActivity;
    }

    @Override
    public void call(Object subscriber) {
        // Casts the raw subscriber and forwards it; refresh ignores it, so it never gets onNext or
        // onCompleted.
        this.refresh((rx.Subscriber) subscriber);
    }

    public void refresh(rx.Subscriber<? super Object> subscriber) {
        activity.exitSelectionMode();
    }
}
