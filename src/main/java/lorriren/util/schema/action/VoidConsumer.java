package lorriren.util.schema.action;

import c.c.b_2;

class VoidConsumer implements b_2 {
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
