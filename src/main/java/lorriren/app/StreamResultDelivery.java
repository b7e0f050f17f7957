package lorriren.app;

import c.p;

import c.c.b_2;

import lorriren.model.ex.api.data.NStream;

class StreamResultDelivery implements b_2 {
    final StreamMediaAdder manager;
    final p subscriber;

    StreamResultDelivery(StreamMediaAdder manager, p subscriber) {
        this.manager = manager;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        deliverStream((NStream) o);
    }

    /**
     * Passes the stream on but never calls f_, unlike the actions in this package.
     */
    public void deliverStream(NStream stream) {
        subscriber.a(stream);
    }
}
