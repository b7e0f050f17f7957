/*
 * Concrete URL download that hands name, type and URL to the storage manager with a TaskListener.
 * Cancelling clears its notification, leaves the shared task list and cancels the matching storage
 * request when one is found.
 */
package lorriren.download;

import android.app.NotificationManager;
import android.content.Context;

import lorriren.app.DownloadManager;

import java.util.List;

import solid.download.DownloadRequest;

class UrlDownloadTask extends DownloadTask {
    final MediaDownloader downloader;

    public UrlDownloadTask(MediaDownloader owner, Context context, DownloadManager storage,
                           NotificationManager notificationManager, int notifyId,
                           List tasks, String name, String mime, String url) {
        super(owner, context, storage, notificationManager, notifyId, tasks, name, mime, url);
        downloader = owner;
    }

    @Override
    public void start() {
        storage.enqueueDownload(name, md5, url, new TaskListener(this), false);
    }

    @Override
    public void cancel() {
        notificationManager.cancel(notifyId);
        tasks.remove(this);

        // The request is looked up by name, the same key that start passes to enqueueDownload.
        DownloadRequest request = storage.getTask(name);
        if (request != null) {
            request.cancel(true);
        }
    }
}
