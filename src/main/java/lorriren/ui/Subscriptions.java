package lorriren.ui;

import c.Subscription;
import c.Observable;
import c.c.Action1;
import c.i.CompositeSubscription;

/**
 * Collects subscriptions so their owner can end them all in one call.
 */
public class Subscriptions {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The subscription is also returned, so a caller can end it on its own.
     */
    public <T> Subscription subscribe(Observable<T> observable, Action1<? super T> onNext) {
        Subscription subscriber = observable.c(onNext);
        subscriptions.a(subscriber);
        return subscriber;
    }

    public void unsubscribeAll() {
        subscriptions.c();
        subscriptions.a();
    }
}
