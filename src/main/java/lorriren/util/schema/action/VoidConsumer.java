/*
 * Ignores whatever the error dialog opened by JoinStreamSubscriber emits, casting the value to
 * Void first.
 */
package lorriren.util.schema.action;

import rx.functions.Action1;

class VoidConsumer implements Action1 {
    final JoinStreamSubscriber subscriber;

    VoidConsumer(JoinStreamSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void consume(Void consume) {
    }

    @Override
    public void call(Object t) {
        consume((Void) t);
    }
}
