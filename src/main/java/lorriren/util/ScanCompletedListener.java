package lorriren.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

import c.p;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final p subscriber;
    final MediaScanAction owner;

    ScanCompletedListener(MediaScanAction owner, p subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        subscriber.a(uri);
        subscriber.f_();
    }
}
