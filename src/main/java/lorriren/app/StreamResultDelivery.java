package lorriren.app;

import rx.Subscriber;

import rx.functions.Action1;

import lorriren.model.ex.api.data.NStream;

class StreamResultDelivery implements Action1 {
    final StreamMediaAdder manager;
    final Subscriber subscriber;

    StreamResultDelivery(StreamMediaAdder manager, Subscriber subscriber) {
        this.manager = manager;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        deliverStream((NStream) o);
    }

    /**
     * Passes the stream on but never calls onCompleted, unlike the actions in this package.
     */
    public void deliverStream(NStream stream) {
        subscriber.onNext(stream);
    }
}
