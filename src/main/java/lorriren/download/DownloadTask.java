/*
 * Base for one download with its own notification. The constructor stores the owner, the storage
 * manager, the shared task list and the download's name, type and URL, and prepares a notification
 * builder that subclasses update under their own notification id. Subclasses supply start and
 * cancel.
 */
package lorriren.download;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.zhujing.everphotoly.R;

import lorriren.app.DownloadManager;
import lorriren.util.PresetTags;

import java.util.List;

abstract class DownloadTask {
    protected Context context;
    protected DownloadManager storage;
    protected NotificationManager notificationManager;
    protected NotificationCompat.Builder notificationBuilder;
    protected int notifyId;
    /**
     * List owned by MediaDownloader; the URL task and its listener remove the task from it on
     * completion, error or cancel.
     */
    protected List<DownloadTask> tasks;
    protected String url;
    protected String name;
    protected String md5;
    /**
     * Milliseconds of the last progress notification, used to throttle updates; the initial 0 lets
     * the first update through.
     */
    protected long lastUpdateTime;
    final MediaDownloader owner;

    public DownloadTask(MediaDownloader owner, Context context, DownloadManager storage,
                        NotificationManager notificationManager, int notifyId,
                        List tasks, String name, String mime, String url) {
        this.owner = owner;
        this.lastUpdateTime = 0;
        this.context = context;
        this.storage = storage;
        this.notificationManager = notificationManager;
        this.notifyId = notifyId;
        this.tasks = tasks;
        this.url = url;
        this.name = name;
        this.md5 = mime;

        notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(PresetTags.notificationIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setTicker(context.getString(R.string.download_start))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);
    }

    public abstract void start();
    public abstract void cancel();
}
