/*
 * Callback for one URL download that drives its task's notification: a title on start, a throttled
 * progress bar while running, and removal of both the notification and the task from the shared
 * list on completion or error. A completed file is handed to the installer only after the apk
 * check.
 */
package lorriren.download;

import com.zhujing.everphotoly.R;

import lorriren.util.FileUtils;

import java.io.File;

import solid.download.DownloadCallback;
import solid.download.DownloadRequest;
import solid.e.Logger;
import solid.e.ToastUtils;

class TaskListener implements DownloadCallback {
    final UrlDownloadTask task;

    TaskListener(UrlDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(DownloadRequest request) {
        long now = System.currentTimeMillis();
        // At most one progress update per 200 ms: after an update, calls 0 and 150 ms later are
        // skipped, and one 260 ms later posts.
        if (now - task.lastUpdateTime < 200)
            return;

        task.lastUpdateTime = now;
        task.notificationBuilder.setProgress(100, request.getProgress(), false);
        task.notificationManager.notify(task.notifyId, task.notificationBuilder.build());
    }

    @Override
    public void onComplete(DownloadRequest request, File file) {
        // The notification is removed before the check, so the outcome shows up only as the toast
        // or the installer.
        task.notificationManager.cancel(task.notifyId);
        task.tasks.remove(task);

        // The file is installed only if it passes the apk check. Otherwise it is deleted and
        // a long toast is shown.
        if (!FileUtils.isValidApk(file, request.getContentLength())) {
            if (!file.delete()) {
                Logger.e(MediaDownloader.TAG, "failed to delete file: " + file.getAbsolutePath());
            }
            ToastUtils.showLongToast(task.context, "\u975e\u6cd5\u7684\u5b89\u88c5\u5305");
            return;
        }
        FileUtils.installApk(task.context, file);
    }

    @Override
    public void onStart() {
        task.notificationBuilder.setContentTitle(task.context.getString(R.string.download_ongoing));
        task.notificationManager.notify(task.notifyId, task.notificationBuilder.build());
    }

    @Override
    public void onError(int errorCode) {
        task.notificationManager.cancel(task.notifyId);
        task.tasks.remove(task);
        ToastUtils.showToast(task.context, R.string.download_fail);
    }
}
