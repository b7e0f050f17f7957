/*
 * Service with no work of its own; onBind returns null, so bind requests get no interface.
 */
package lorriren;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SyncService extends Service {
    public SyncService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
