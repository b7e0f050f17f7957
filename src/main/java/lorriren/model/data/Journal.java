/*
 * Builds log records of three kinds, error, info and alert, through static factories that each
 * stamp the current time, then turns a record into JSON. Error records carry params naming the
 * media action, alerts carry a stat key and an action of impression or click, and info records
 * carry no params at all. toJson formats ctime through DateFormats and gives null instead of
 * throwing.
 */
package lorriren.model.data;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import lorriren.model.util.DateFormats;

public final class Journal {
    /**
     * Shared instance whose fields start null and 0; it is mutable, so a change made through it is
     * seen by every holder.
     */
    public static final Journal INSTANCE = new Journal();

    public String type;
    public long ctime;
    public String message;
    public Map<String, String> params;

    /**
     * With a media, params get type put_media and that media's id as text; with null, only type
     * post_media and no media_id.
     */
    public static Journal error(String message, CloudMedia media) {
        Journal journal = new Journal();
        journal.type = "error";
        journal.ctime = System.currentTimeMillis();
        journal.message = message;
        if (media != null) {
            journal.params = new HashMap<>();
            journal.params.put("type", "put_media");
            journal.params.put("media_id", String.valueOf(media.id));
        } else {
            journal.params = new HashMap<>();
            journal.params.put("type", "post_media");
        }
        return journal;
    }

    public static Journal info(String message) {
        Journal journal = new Journal();
        journal.type = "info";
        journal.ctime = System.currentTimeMillis();
        journal.message = message;
        return journal;
    }

    /**
     * Alerts leave message null, and JSONObject.put drops a key whose value is null, so their JSON
     * has no message key.
     */
    public static Journal impression(String userId) {
        Journal journal = new Journal();
        journal.type = "alert";
        journal.ctime = System.currentTimeMillis();
        journal.params = new HashMap<>();
        journal.params.put("stat_key", userId);
        journal.params.put("action", "impression");
        return journal;
    }

    public static Journal click(String userId) {
        Journal journal = new Journal();
        journal.type = "alert";
        journal.ctime = System.currentTimeMillis();
        journal.params = new HashMap<>();
        journal.params.put("stat_key", userId);
        journal.params.put("action", "click");
        return journal;
    }

    public JSONObject toJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("type", type);
            // ctime is written as the string DateFormats.formatTime returns, while toString shows
            // the raw milliseconds.
            jo.put("ctime", DateFormats.formatTime(ctime));
            jo.put("message", message);
            if (params != null) {
                JSONObject jop = new JSONObject();
                for (String p : params.keySet()) {
                    jop.put(p, params.get(p));
                }
                jo.put("params", jop);
            }
            return jo;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "Journal{" +
                "type='" + type + '\'' +
                ", ctime=" + ctime +
                ", message='" + message + '\'' +
                ", params=" + params +
                '}';
    }
}
