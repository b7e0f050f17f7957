/*
 * An Rx OnSubscribe that passes its single path, with a null MIME type, to MediaScanner.scanPaths.
 * It gives MediaScanner a ScanCompletedListener, which emits the resulting Uri to the subscriber.
 */
package lorriren.util;

import android.content.Context;
import android.net.Uri;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

final class MediaScanAction implements OnSubscribe {
    final Context context;
    final String path;

    MediaScanAction(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void call(Object t) {
        scanFile((Subscriber<? super Uri>) t);
    }

    public void scanFile(Subscriber<? super Uri> subscriber) {
        MediaScanner.scanPaths(context, new String[]{path}, new String[]{null},
                new ScanCompletedListener(this, subscriber));
    }
}
