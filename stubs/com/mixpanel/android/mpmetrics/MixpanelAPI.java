// Stand-in for the Mixpanel SDK's MixpanelAPI (served by no registry here): events are queued and flushed in memory, and sent nowhere.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MixpanelAPI {
    private static final int MAX_EVENTS = 500;

    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private final String token;
    private final List<Map<String, Object>> queue = new ArrayList<>();
    private final LinkedList<Map<String, Object>> flushed = new LinkedList<>();

    private MixpanelAPI(String token) {
        this.token = token;
    }

    /**
     * One instance per token for the whole process.
     */
    public static MixpanelAPI getInstance(Context context, String token) {
        synchronized (instances) {
            MixpanelAPI api = instances.get(token);
            if (api == null) {
                api = new MixpanelAPI(token);
                instances.put(token, api);
            }
            return api;
        }
    }

    public void track(String eventName) {
        trackMap(eventName, null);
    }

    public synchronized void trackMap(String eventName, Map<String, Object> properties) {
        Map<String, Object> event = new HashMap<>();
        event.put("event", eventName);
        event.put("token", token);
        event.put("time", System.currentTimeMillis());
        if (properties != null) {
            event.put("properties", new HashMap<>(properties));
        }
        queue.add(event);
        if (queue.size() > MAX_EVENTS) {
            queue.remove(0);
        }
    }

    /**
     * There is no server to send to: the queued events move to the in-memory record of flushed
     * events, which keeps the latest MAX_EVENTS.
     */
    public synchronized void flush() {
        flushed.addAll(queue);
        queue.clear();
        while (flushed.size() > MAX_EVENTS) {
            flushed.removeFirst();
        }
    }
}
