/*
 * Download callback bound to one Media item and one ProgressDialog. It copies the request's
 * progress into the dialog. When the download ends, it dismisses the dialog and, on success,
 * passes a file path to the pick screen's addFileToCompose.
 */
package lorriren.ui.screen;

import android.app.ProgressDialog;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;

import java.io.File;

import solid.download.DownloadCallback;
import solid.download.DownloadRequest;

class PickExportCallback implements DownloadCallback {

    final ProgressDialog dialog;
    final Media item;
    final PickScreen source;

    PickExportCallback(PickScreen pickScreen, ProgressDialog progress, Media media) {
        this.source = pickScreen;
        this.dialog = progress;
        this.item = media;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(DownloadRequest request) {
        this.dialog.setProgress(request.getProgress());
    }

    @Override
    public void onComplete(DownloadRequest request, File file) {
        // The dialog is dismissed first, whether or not the rename below succeeds.
        this.dialog.dismiss();
        File targetFile = PhotoCache.getLocalFile(this.item);
        // Falls back to the downloaded file when it cannot be moved to the local path
        if (file.renameTo(targetFile)) {
            this.source.addFileToCompose(targetFile.getAbsolutePath());
        } else {
            this.source.addFileToCompose(file.getAbsolutePath());
        }
    }

    @Override
    public void onError(int status) {
        this.dialog.dismiss();
    }
}
