/*
 * Action0 run after a removal: it finishes the stored subscriber, then has the manager open the
 * destination stream for the stored activity and items.
 */
package lorriren.app;

import android.app.Activity;

import rx.Subscriber;

import rx.functions.Action0;

import java.util.List;

/**
 * Every field is set once here and read only when call() runs, not at construction.
 */
class AfterRemoveAltAction implements Action0 {
    final StreamMediaAdder manager;
    final Subscriber subscriber;
    final Activity activity;
    final List mediaItems;

    AfterRemoveAltAction(StreamMediaAdder manager, Subscriber subscriber, Activity activity, List mediaItems) {
        this.manager = manager;
        this.subscriber = subscriber;
        this.activity = activity;
        this.mediaItems = mediaItems;
    }

    @Override
    public void call() {
        // Same order as AfterRemoveAction: onCompleted runs first, so it still runs if goToDestStream
        // throws.
        subscriber.onCompleted();
        manager.goToDestStream(activity, mediaItems);
    }
}
