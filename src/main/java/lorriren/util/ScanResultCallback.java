package lorriren.util;

import android.net.Uri;

import rx.Subscriber;

import java.util.List;

class ScanResultCallback implements rx.functions.Action1 {
    final Subscriber subscriber;
    final OpenIntentAction owner;

    ScanResultCallback(OpenIntentAction owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object t) {
        deliverUris((List<Uri>) t);
    }

    /**
     * The whole list goes out in a single onNext() call, followed by onCompleted(); nothing else is sent.
     */
    public void deliverUris(List<Uri> uris) {
        subscriber.onNext(uris);
        subscriber.onCompleted();
    }
}
