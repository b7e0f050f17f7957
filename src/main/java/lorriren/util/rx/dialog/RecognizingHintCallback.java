/*
 * Turns a hint dialog's primary action into one null emission followed by completion on the
 * subscriber.
 */
package lorriren.util.rx.dialog;

class RecognizingHintCallback implements rx.functions.Action1 {
    final RecognizingHintAction owner;
    final rx.Subscriber subscriber;

    RecognizingHintCallback(RecognizingHintAction recognizingHintAction,
        rx.Subscriber subscriber) {
        this.owner = recognizingHintAction;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object obj) {
        // The cast to Void succeeds only for null, because Void has no instances. Any other
        // argument throws ClassCastException before the subscriber is reached.
        onHintConfirmed((Void) obj);
    }

    /**
     * The argument is ignored. The subscriber always receives null followed by onCompleted.
     */
    public void onHintConfirmed(Void ignored) {
        this.subscriber.onNext(null);
        this.subscriber.onCompleted();
    }
}
