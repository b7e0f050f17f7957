/*
 * When subscribed, this clears the pooled preload targets through the owning task's listener, then
 * completes without emitting any item.
 */
package lorriren.ui;

import rx.Observable;
import rx.Subscriber;

class UnsubscribeAction implements Observable.OnSubscribe {
    final PreloadWarmUpTask owner;

    UnsubscribeAction(PreloadWarmUpTask task) {
        owner = task;
    }

    @Override
    public void call(Object message) {
        unsubscribeAndComplete((Subscriber<? super Object>) message);
    }

    public void unsubscribeAndComplete(Subscriber<? super Object> subscriber) {
        owner.listener.fillPool();
        subscriber.onCompleted();
    }
}
