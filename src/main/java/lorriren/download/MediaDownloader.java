/*
 * App-wide instance that runs two kinds of downloads: media batches, handed to one DownloadThread
 * through a synchronized shared list and shown in a single progress notification, and single URL
 * downloads, each a UrlDownloadTask with its own notification id. Worker results come back through
 * MessageHandler, which calls notifyStart, onItemFinished, onItemFailed and notifyComplete to
 * update the counters and notification. onSuccess must run before enqueue or enqueueUrl, since it
 * creates the list, handler, task list and notification objects.
 */
package lorriren.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.BaseBean;
import lorriren.app.DownloadManager;
import lorriren.model.data.Media;
import lorriren.util.MediaScanner;
import lorriren.util.PresetTags;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import solid.e.Logger;
import solid.e.ToastUtils;

public class MediaDownloader extends BaseBean {
    static final String TAG = MediaDownloader.class.getSimpleName();

    private Context context;
    private DownloadManager storage;
    private List<Media> pendingMedia;
    private DownloadThread downloadThread;
    private ArrayList<DownloadTask> tasks;
    private MessageHandler handler;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private int mediaNotifyId;
    private int baseNotifyId;
    /**
     * Counters for the current batch: items queued, reported finished and reported failed;
     * notifyComplete resets all three.
     */
    private int totalCount = 0;
    private int finishedCount = 0;
    private int failedCount = 0;

    public MediaDownloader(Context context) {
        this.context = context;
    }

    /**
     * Looks the instance up on the App under its bean key, creating and registering one with the
     * application context on first use.
     */
    public static MediaDownloader getInstance() {
        App app = App.getInstance();
        MediaDownloader inst = (MediaDownloader) app.findBean("download_kit");
        if (inst == null) {
            inst = new MediaDownloader(app);
            app.registerBean("download_kit", inst);
        }

        return inst;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mediaNotifyId = R.id.notification_media;
        baseNotifyId = R.id.notification_base;

        storage = DownloadManager.getInstance(context);
        tasks = new ArrayList<>();

        // Synchronized because the worker removes from this list while enqueue may add to it from
        // another thread.
        pendingMedia = Collections.synchronizedList(new LinkedList<Media>());
        // A Handler created this way binds to the looper of the thread running onSuccess, so the
        // status callbacks run on that thread.
        handler = new MessageHandler(this);
        notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(PresetTags.notificationIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setTicker(context.getString(R.string.download_start))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);
    }

    @Override
    public void onFailure() {
        // Tear-down stops the worker and cancels every URL task, each of which clears its
        // notification and its entry in tasks.
        if (downloadThread != null) {
            downloadThread.cancel();
            downloadThread = null;
        }

        // cancel() removes the task from the list, so iterate over a copy
        for (DownloadTask t : new ArrayList<>(tasks)) {
            t.cancel();
        }

        tasks.clear();
        super.onFailure();
    }

    public void enqueue(List<? extends Media> files) {
        pendingMedia.addAll(files);
        // A new batch counts whatever is in the list, while adding to a running batch grows the
        // total: enqueue 3, then 2 while running, gives a total of 5.
        totalCount = downloadThread == null ? pendingMedia.size() : totalCount + files.size();
        if (downloadThread == null) {
            downloadThread = new DownloadThread(pendingMedia, handler);
            downloadThread.start();
        }
    }

    /**
     * Clearing the queue and setting the flag stops further items; the item in progress runs to
     * its end, but its messages are dropped.
     */
    public void cancelAll() {
        if (downloadThread != null) {
            pendingMedia.clear();
            downloadThread.cancel();
            downloadThread = null;
            failedCount = 0;
        }
    }

    public void enqueueUrl(String name, String mime, String url) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mime) || TextUtils.isEmpty(url)) {
            Logger.e(TAG, "invalid parameter");
            return;
        }

        // Each URL task takes the next id after the base, so concurrent tasks get separate
        // notifications.
        UrlDownloadTask task = new UrlDownloadTask(
                this, context, storage, notificationManager,
                baseNotifyId++, tasks, name, mime, url);
        tasks.add(task);
        task.start();
    }

    final void notifyStart() {
        finishedCount = 0;
        notificationBuilder.setContentTitle(context.getString(R.string.download_media_start_title));
        notificationBuilder.setContentText(context.getString(
                R.string.download_media_start_text, finishedCount, totalCount));
        // Dismissing the notification fires this intent at DownloadService, which cancels the
        // batch.
        Intent noBroadcast = new Intent(context, DownloadService.class);
        noBroadcast.setAction("tc.lorriren.ACTION_QUIT_DOWNLOAD");
        PendingIntent pendingDeleteIntent =
                PendingIntent.getService(context, 0, noBroadcast, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setDeleteIntent(pendingDeleteIntent);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationManager.notify(mediaNotifyId, notificationBuilder.build());
        ToastUtils.showToast(App.getInstance(), R.string.download_media_start_toast);
    }

    /**
     * obj is the target File for downloaded or reused items, which is passed to the media scanner;
     * for existing local media it is null and only the count moves.
     */
    void onItemFinished(Object obj) {
        ++finishedCount;
        notificationBuilder.setContentText(
                context.getString(R.string.download_media_start_text, finishedCount, totalCount));
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationManager.notify(mediaNotifyId, notificationBuilder.build());
        if (obj instanceof File) {
            MediaScanner.broadcastScan(context, (File) obj);
        }
    }

    final void onItemFailed() {
        ++failedCount;
    }

    /**
     * Shows the total and failed counts, then resets state so that the next enqueue starts a fresh
     * worker and batch.
     */
    final void notifyComplete() {
        notificationBuilder.setContentTitle(context.getString(R.string.download_media_complete_title));
        notificationBuilder.setContentText(
                context.getString(R.string.download_media_complete_text, totalCount, failedCount));
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationManager.notify(mediaNotifyId, notificationBuilder.build());

        // reset
        totalCount = 0;
        finishedCount = 0;
        failedCount = 0;
        downloadThread = null;
        ToastUtils.showToast(App.getInstance(), R.string.download_media_complete_toast);
    }
}
