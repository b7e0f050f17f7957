/*
 * Passes MediaScannerConnection scan-completion callbacks straight to the wrapped listener; a null
 * delegate fails only when a scan completes.
 */
package lorriren.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class ForwardingScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final MediaScannerConnection.OnScanCompletedListener delegate;

    ForwardingScanListener(MediaScannerConnection.OnScanCompletedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        delegate.onScanCompleted(path, uri);
    }
}
