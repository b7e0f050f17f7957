/*
 * Drives a ProgressDialog from download callbacks. onStart shows the dialog and onProgress copies
 * the request's progress into it. Completion and error both dismiss it and clear the activity's
 * upgradeShown flag.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.util.FileUtils;
import solid.download.DownloadCallback;
import solid.download.DownloadRequest;
import solid.e.ToastUtils;

import java.io.File;

class DownloadListener implements DownloadCallback {
    final MainActivity activity;
    final ProgressDialog dialog;

    DownloadListener(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(DownloadRequest request) {
        this.dialog.setProgress(request.getProgress());
    }

    @Override
    public void onComplete(DownloadRequest request, File apk) {
        this.dialog.dismiss();
        this.activity.upgradeShown = false;
        FileUtils.installApk(this.activity, apk);
    }

    @Override
    public void onStart() {
        this.dialog.show();
    }

    @Override
    public void onError(int code) {
        this.dialog.dismiss();
        this.activity.upgradeShown = false;
        ToastUtils.showLongToast(this.activity, "下载失败");
    }
}
