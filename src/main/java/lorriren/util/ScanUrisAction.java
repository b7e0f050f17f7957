/*
 * Splits Uris into those with the "media" authority, which pass through unchanged, and all others,
 * which become file paths and are rescanned. Without file paths the media Uris are emitted at
 * once. Otherwise each path gets its own scan subscription that feeds a ScanCompletion.
 */
package lorriren.util;

import android.content.Context;
import android.net.Uri;

import solid.util.UriUtils;

import java.util.ArrayList;
import java.util.List;

final class ScanUrisAction implements rx.Observable.OnSubscribe {
    final List uris;
    final Context context;

    ScanUrisAction(List uris, Context context) {
        this.uris = uris;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        scan((rx.Subscriber) o);
    }

    public void scan(rx.Subscriber<? super List<Uri>> subscriber) {
        List mediaUris = new ArrayList<>();
        // This local shadows the field and is the result list shared by every ScanCompletion.
        final ArrayList uris = new ArrayList<>();
        List scanPaths = new ArrayList<>();

        for (Uri uri : (List<Uri>) this.uris) {
            if (uri == null) {
                continue;
            }
            if ("media".equals(uri.getAuthority())) {
                mediaUris.add(uri);
            } else {
                String path = UriUtils.getFilePath(this.context, uri);
                scanPaths.add(path);
            }
        }

        // The loop below is empty in this case, so no ScanCompletion emits a second time.
        if (scanPaths.size() == 0) {
            ((rx.Subscriber) subscriber).onNext((Object) mediaUris);
            subscriber.onCompleted();
        }

        // Every completion gets the same results and scanPaths lists, so output order follows scan
        // completion order rather than input order.
        for (Object path : scanPaths) {
            MediaScanner.scanPathObservable(this.context, (String) path)
                    .subscribe(new ScanCompletion(this, uris, scanPaths, mediaUris, subscriber));
        }
    }
}
