/*
 * Scan-completion callback that DecryptCompleteAction hands to the media scanner. It ignores every
 * path, so nothing waits for or reacts to scan results.
 */
package lorriren.action;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  final DecryptCompleteAction parent;
  ScanCompletedListener(DecryptCompleteAction decryptCompleteAction) {
    this.parent = decryptCompleteAction;
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    // do nothing
  }
}
