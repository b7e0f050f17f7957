// Stand-in for the Appsee SDK (served by no registry here): the session and its events are kept in memory and sent nowhere.
package com.appsee;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class Appsee {
    private static final int MAX_EVENTS = 500;

    private static final LinkedList<Map<String, Object>> events = new LinkedList<>();
    private static String apiKey;

    private Appsee() {
    }

    public static synchronized void start(String key) {
        apiKey = key;
    }

    public static void addEvent(String name) {
        addEvent(name, null);
    }

    public static synchronized void addEvent(String name, Map<String, Object> properties) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", name);
        event.put("session", apiKey);
        event.put("time", System.currentTimeMillis());
        if (properties != null) {
            event.put("properties", new HashMap<>(properties));
        }
        events.addLast(event);
        if (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
    }
}
