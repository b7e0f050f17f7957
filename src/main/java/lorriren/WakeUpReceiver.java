/*
 * Reacts to any broadcast it receives, but only while the network is connected. It nudges media
 * sync with a WAKE_UP trigger and, if an access token is stored, asks the web socket to connect.
 * Session beans are looked up with findBean and skipped when absent, so while logged out only the
 * network check runs. A failure from connect is printed, not rethrown, so it cannot crash the
 * receiver.
 */
package lorriren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lorriren.app.NetworkKit;
import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.app.WebSocketSpirit;
import lorriren.model.UserSettings;

import solid.e.Logger;

/**
 * receives broadcast from platform
 */
public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("WakeUpReceiver", intent.toString());

        App app = App.getInstance();
        NetworkKit network = App.getInstance().findBean("network_spirit");
        if (!network.isConnected()) {
            return;
        }

        // sync_spirit exists only during a session, so the upload trigger is skipped while logged
        // out.
        StreamSpirit streamSpirit = (StreamSpirit) app.findBean("sync_spirit");
        if (streamSpirit != null) {
            Logger.info("WakeUpReceiver", "trigger upload for " + intent.getAction());
            streamSpirit.triggerMediaChange(SyncTrigger.WAKE_UP);
        }

        // connect web socket when logged in
        UserSettings userSettings = (UserSettings) app.findBean("app_state");
        // A missing app_state or an empty token means no login, so no socket connection is
        // attempted.
        if (userSettings == null || !userSettings.hasAccessToken()) {
            return;
        }
        WebSocketSpirit webSocket = (WebSocketSpirit) App.getInstance().findBean("web_socket");
        if (webSocket != null) {
            try {
                webSocket.connect();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
