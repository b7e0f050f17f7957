/*
 * Forwards push broadcasts to the push_spirit PushHandler bean. When findBean finds no such bean,
 * as in a process without registered beans, the broadcast is dropped.
 */
package lorriren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lorriren.app.PushHandler;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushHandler pushHandler = (PushHandler) App.getInstance().findBean("push_spirit");
        if (pushHandler != null) {
            pushHandler.onPushIntent(context, intent);
        }
    }
}
