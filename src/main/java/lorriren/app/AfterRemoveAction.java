/*
 * Action0 run after a removal: it finishes the stored subscriber and then opens the destination
 * stream for the stored activity and items through the manager.
 */
package lorriren.app;

import android.app.Activity;

import rx.Subscriber;

import rx.functions.Action0;

import java.util.List;

/**
 * Every field is set once here and read only when call() runs, not at construction.
 */
class AfterRemoveAction implements Action0 {
    final StreamMediaAdder manager;
    final Subscriber subscriber;
    final Activity activity;
    final List mediaItems;

    AfterRemoveAction(StreamMediaAdder manager, Subscriber subscriber, Activity activity, List mediaItems) {
        this.manager = manager;
        this.subscriber = subscriber;
        this.activity = activity;
        this.mediaItems = mediaItems;
    }

    @Override
    public void call() {
        // The subscriber's onCompleted runs before goToDestStream, so it still runs if navigation throws.
        subscriber.onCompleted();
        manager.goToDestStream(activity, mediaItems);
    }
}
