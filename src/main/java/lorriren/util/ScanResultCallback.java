package lorriren.util;

import android.net.Uri;

import c.p;

import java.util.List;

class ScanResultCallback implements c.c.b_2 {
    final p subscriber;
    final OpenIntentAction owner;

    ScanResultCallback(OpenIntentAction owner, p subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object t) {
        deliverUris((List<Uri>) t);
    }

    /**
     * The whole list goes out in a single a() call, followed by f_(); nothing else is sent.
     */
    public void deliverUris(List<Uri> uris) {
        subscriber.a(uris);
        subscriber.f_();
    }
}
