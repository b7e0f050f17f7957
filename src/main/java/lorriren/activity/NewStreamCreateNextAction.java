/*
 * Completion callback for loading a newly created stream: it asks the activity to refresh its
 * stream view.
 */
package lorriren.activity;

class NewStreamCreateNextAction implements rx.functions.Action0 {
    final NewStreamCreateSubscriber subscriber;

    NewStreamCreateNextAction(NewStreamCreateSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        subscriber.activity.refreshStream();
    }
}
