/*
 * Error callback for loading a newly created stream: it finishes the activity that owns the
 * subscriber.
 */
package lorriren.activity;

class NewStreamCreateFailAction implements rx.functions.Action0 {
    final NewStreamCreateSubscriber subscriber;

    NewStreamCreateFailAction(NewStreamCreateSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        subscriber.activity.finish();
    }
}
