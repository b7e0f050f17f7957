/*
 * Downloads a media item's original file into the cache directory and reports the saved path
 * through the subscriber. A progress dialog tracks the transfer. The dialog is built here, but
 * DownloadListener shows, updates and dismisses it as the download manager calls back.
 */
package lorriren.action;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.app.DownloadManager;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.util.FileUtils;

import rx.Observable;
import rx.Subscriber;

final class DownloadAction implements Observable.OnSubscribe {
    final Media media;
    final Context context;
    DownloadAction(Media media, Context context) {
        this.media = media;
        this.context = context;
    }
    @Override public void call(Object o) {
        Subscriber<? super String> subscriber = (Subscriber) o;
        // With no media there is nothing to fetch, so the subscriber receives null and completes,
        // the same signal DownloadListener sends on failure.
        if (media == null) {
            subscriber.onNext(null);
            subscriber.onCompleted();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        // Style 1 is the platform's horizontal bar. Progress is measured against a maximum of 100,
        // and the user cannot dismiss the dialog by touch or back press.
        progressDialog.setProgressStyle(1);
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setTitle(context.getString(R.string.download_start));
        String originalUrl = PhotoCache.getOriginalUrl(media);
        // The trailing false is passed to enqueueDownload as is.
        DownloadManager.getInstance(context).enqueueDownload(originalUrl, FileUtils.getCacheDirPath(), FileUtils.getFileName(originalUrl), new DownloadListener(this, progressDialog, subscriber), false);
    }
}
