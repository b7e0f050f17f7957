/*
 * Bridges download manager callbacks to the dialog and subscriber that DownloadAction set up. A
 * start shows the dialog and progress moves the bar. Completion or error each emit one value,
 * complete the subscriber and dismiss the dialog.
 */
package lorriren.action;

import android.app.ProgressDialog;

import java.io.File;

import rx.Subscriber;

import solid.download.DownloadCallback;
import solid.download.DownloadRequest;
import solid.e.ToastUtils;

class DownloadListener implements DownloadCallback {
  final DownloadAction parent;
  final ProgressDialog dialog;
  final Subscriber subscriber;

  DownloadListener(DownloadAction downloadAction, ProgressDialog progressDialog, Subscriber subscriber) {
    this.parent = downloadAction;
    this.dialog = progressDialog;
    this.subscriber = subscriber;
  }

  @Override
  public void onProgress(DownloadRequest request) {
    dialog.setProgress(request.getProgress());
  }

  @Override
  public void onComplete(DownloadRequest request, File file) {
    subscriber.onNext(file.getAbsolutePath());
    subscriber.onCompleted();
    dialog.dismiss();
  }

  @Override
  public void onStart() {
    dialog.show();
  }

  @Override
  public void onError(int errorCode) {
    // Failure is reported as a null path rather than through onError, followed by a long toast, so
    // subscribers must check for null.
    subscriber.onNext(null);
    subscriber.onCompleted();
    dialog.dismiss();
    ToastUtils.showLongToast(parent.context, "下载失败");
  }
}
