package websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Broadcast receiver for both socket events and connectivity changes. "type_data" makes the
 * manager pull queued messages, and "type_state" passes on the state number, or 0 if absent. A
 * network that has come up is reported to the service through the manager. Errors, including a
 * manager that was never initialised, are printed and swallowed, so a broadcast does not crash the
 * app.
 */
public abstract class WebSocketReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("lorriren.websocket".equals(intent.getAction())) {
            String type = intent.getStringExtra("type");
            if ("type_data".equals(type)) {
                try {
                    WebSocketManager.getInstance().dispatchPendingData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("type_state".equals(type)) {
                try {
                    WebSocketManager.getInstance().dispatchState(intent.getIntExtra("state", 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Only a connected network is passed on; losing the network is ignored here.
            if (info == null || !info.isConnected()) return;
            try {
                WebSocketManager.getInstance().notifyNetworkChanged(info.getType(), info.isConnected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
