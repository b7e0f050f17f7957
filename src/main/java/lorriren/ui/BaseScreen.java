/*
 * Gives screens a subscription holder that release cancels all at once.
 */
package lorriren.ui;

import rx.Observable;
import rx.functions.Action1;

public class BaseScreen {
    private Subscriptions subscriptions = new Subscriptions();

    protected final <T> void subscribe(Observable<T> observable, Action1<? super T> onNext) {
        subscriptions.subscribe(observable, onNext);
    }

    /**
     * release nulls the holder, so subscribe works only before it.
     */
    public final void release() {
        subscriptions.unsubscribeAll();
        subscriptions = null;
    }
}
