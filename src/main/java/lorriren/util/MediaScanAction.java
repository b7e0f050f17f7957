package lorriren.util;

import android.content.Context;
import android.net.Uri;

import c.h_2;
import c.p;

final class MediaScanAction implements h_2 {
    final Context context;
    final String path;

    MediaScanAction(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void call(Object t) {
        scanFile((p<? super Uri>) t);
    }

    public void scanFile(p<? super Uri> subscriber) {
        // Exactly one path is scanned; the parallel MIME array holds a single null for it, and the
        // one result reaches the subscriber through ScanCompletedListener.
        MediaScanner.scanPaths(context, new String[]{path}, new String[]{null},
                new ScanCompletedListener(this, subscriber));
    }
}
