/*
 * Connects MediaScannerConnection's scan callback to Rx: the Uri, which the platform passes as
 * null if the scan fails, goes out as one onNext followed by onCompleted.
 */
package lorriren.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

import rx.Subscriber;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final Subscriber subscriber;
    final MediaScanAction owner;

    ScanCompletedListener(MediaScanAction owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        subscriber.onNext(uri);
        subscriber.onCompleted();
    }
}
