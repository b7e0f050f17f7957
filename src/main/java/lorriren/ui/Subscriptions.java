/*
 * Collects subscriptions made with only an onNext handler so they can be cancelled together.
 */
package lorriren.ui;

import rx.Subscription;
import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class Subscriptions {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public <T> Subscription subscribe(Observable<T> observable, Action1<? super T> onNext) {
        Subscription subscriber = observable.subscribe(onNext);
        subscriptions.add(subscriber);
        return subscriber;
    }

    public void unsubscribeAll() {
        // In RxJava 1 an unsubscribed CompositeSubscription stays unsubscribed, so any
        // subscription added after this call is cancelled as soon as it is added.
        subscriptions.unsubscribe();
        subscriptions.clear();
    }
}
