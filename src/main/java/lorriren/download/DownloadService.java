/*
 * A started service that stops itself on every start command; when the intent carries the quit
 * action, which the media download notification sends on dismissal, it first cancels the running
 * media batch.
 */
package lorriren.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class DownloadService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives nothing to act on, so the service just stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        if ("tc.lorriren.ACTION_QUIT_DOWNLOAD".equals(intent.getAction())) {
            MediaDownloader.getInstance().cancelAll();
            stopSelf();
        } else {
            stopSelf();
        }
        return START_NOT_STICKY;
    }
}
