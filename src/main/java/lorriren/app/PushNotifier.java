package lorriren.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zhujing.everphotoly.R;

import lorriren.activity.MainActivity;
import lorriren.util.schema.SchemaRouter;

/**
 * App bean "notify_spirit". Posts the app's notifications, all under one id, so a new one replaces
 * the last. The other beans it is built with are not needed for that.
 */
public final class PushNotifier extends BaseBean {

    private static final int NOTIFICATION_ID = 1;

    private final Context context;
    private final NotificationManager notificationManager;

    public PushNotifier(Context context, ActivityTracker uiSpirit, PathInfoKit pathInfoKit,
                        SchemaRouter schemaKit, JournalKit journalKit) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(Notification notification) {
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    public void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Tapping it opens the main screen.
     */
    public void showLowStorageNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.low_storage_notification_title))
                .setContentText(context.getString(R.string.low_storage_notification_content))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        showNotification(notification);
    }
}
