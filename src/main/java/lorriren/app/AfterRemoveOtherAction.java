/*
 * Action0 run after a removal: it finishes the stored subscriber, then asks the manager to go to
 * the destination stream with the stored activity and items.
 */
package lorriren.app;

import android.app.Activity;

import rx.Subscriber;

import rx.functions.Action0;

import java.util.List;

/**
 * Every field is set once here and read only when call() runs, not at construction.
 */
class AfterRemoveOtherAction implements Action0 {
    final StreamMediaAdder manager;
    final Subscriber subscriber;
    final Activity activity;
    final List mediaItems;

    AfterRemoveOtherAction(StreamMediaAdder manager, Subscriber subscriber, Activity activity, List mediaItems) {
        this.manager = manager;
        this.subscriber = subscriber;
        this.activity = activity;
        this.mediaItems = mediaItems;
    }

    @Override
    public void call() {
        // onCompleted runs before goToDestStream, so the subscriber is finished even if navigation throws.
        subscriber.onCompleted();
        manager.goToDestStream(activity, mediaItems);
    }
}
