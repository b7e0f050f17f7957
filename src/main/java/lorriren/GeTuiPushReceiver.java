/*
 * Wraps the push SDK's receiver so that any Throwable from handling a broadcast is printed instead
 * of crashing the process.
 */
package lorriren;

import android.content.Context;
import android.content.Intent;

public class GeTuiPushReceiver extends com.igexin.sdk.PushReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            super.onReceive(context, intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
