// Stand-in for the Getui push SDK's PushReceiver (served by no registry here). The SDK hands each push
// to the app as a broadcast with the extras "action" (10001 with a "payload", 10002 with the
// "clientid"); here a push broadcast is recorded in memory and handed on so, as <package>.PUSH.
package com.igexin.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PushReceiver extends BroadcastReceiver {
    private static final int MAX_RECORDS = 100;

    private static final LinkedList<Map<String, Object>> received = new LinkedList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Map<String, Object> record = new HashMap<>();
        record.put("action", intent.getAction());
        record.put("time", System.currentTimeMillis());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                record.put(key, extras.get(key));
            }
        }
        synchronized (received) {
            received.addLast(record);
            if (received.size() > MAX_RECORDS) {
                received.removeFirst();
            }
        }
        if (extras != null && extras.containsKey("action")) {
            Intent message = new Intent(context.getPackageName() + ".PUSH");
            message.setPackage(context.getPackageName());
            message.putExtras(extras);
            context.sendBroadcast(message);
        }
    }
}
