/*
 * On subscription, extracts the Uris carried by an intent and scans them with
 * MediaScanner.scanUris. The result goes to a ScanResultCallback built with this action and the
 * outer subscriber. call casts the subscriber because the OnSubscribe is used untyped.
 */
package lorriren.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import solid.util.UriUtils;

import java.util.List;

final class OpenIntentAction implements rx.Observable.OnSubscribe {
    final Context context;
    final Intent intent;

    OpenIntentAction(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void call(Object o) {
        openIntent((rx.Subscriber) o);
    }

    public void openIntent(final rx.Subscriber<? super List<Uri>> subscriber) {
        final List<Uri> uris = UriUtils.getUrisFromIntent(this.context, this.intent);
        MediaScanner.scanUris(this.context, uris)
                .subscribe(new ScanResultCallback(this, subscriber));
    }
}
