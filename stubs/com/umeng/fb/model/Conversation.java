// Stand-in for the Umeng feedback SDK's Conversation (the SDK is served by no registry here): conversations are kept on the device, and a sync exchanges them with the feedback service at -Dumeng.fb (the API server's replacement keeps it at /feedback).
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Conversation {
    private static final String PREFS = "umeng_fb_conversations";

    private static final Map<String, Conversation> conversations = new HashMap<>();
    private static SharedPreferences prefs;

    private final String id;
    private final List<Reply> replies = new ArrayList<>();

    private Conversation(String id) {
        this.id = id;
    }

    /**
     * Creates the conversation and keeps it under its id; an existing one with that id is
     * returned as it is.
     */
    public static Conversation newInstance(Context context, String id) {
        synchronized (conversations) {
            load(context);
            Conversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new Conversation(id);
                conversations.put(id, conversation);
                conversation.save();
            }
            return conversation;
        }
    }

    /**
     * The kept conversation with this id, or null.
     */
    public static Conversation find(Context context, String id) {
        synchronized (conversations) {
            load(context);
            return conversations.get(id);
        }
    }

    public String getId() {
        return id;
    }

    public List<Reply> getReplyList() {
        synchronized (conversations) {
            return Collections.unmodifiableList(new ArrayList<>(replies));
        }
    }

    public void addUserReply(String content) {
        synchronized (conversations) {
            replies.add(new Reply(content, Reply.TYPE_USER_REPLY, System.currentTimeMillis()));
            save();
        }
    }

    /**
     * On a thread of its own, sends the user's replies not sent yet to the feedback service at
     * -Dumeng.fb and adds the service's replies not fetched yet to the conversation; the listener
     * is then told both on the main thread. With no service set, or none that answers, both lists
     * are empty and the user's replies wait for the next sync.
     */
    public void sync(final SyncListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Reply> sent = new ArrayList<>();
                final List<Reply> received = new ArrayList<>();
                String service = System.getProperty("umeng.fb");
                if (service != null) {
                    try {
                        exchange(service, sent, received);
                    } catch (IOException | JSONException e) {
                        sent.clear();
                        received.clear();
                    }
                }
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onReceiveDevReply(received);
                            listener.onSendUserReply(sent);
                        }
                    });
                }
            }
        }, "feedback-sync").start();
    }

    /**
     * POST {service}/{id} with [{"content": ...}] of the unsent user replies; the answer's data
     * holds the new replies of the service in the same form.
     */
    private void exchange(String service, List<Reply> sent, List<Reply> received) throws IOException, JSONException {
        JSONArray out = new JSONArray();
        synchronized (conversations) {
            for (Reply reply : replies) {
                if (Reply.TYPE_USER_REPLY.equals(reply.type) && !reply.sent) {
                    sent.add(reply);
                    out.put(new JSONObject().put("content", reply.content));
                }
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(service + "/"
                + URLEncoder.encode(id, "UTF-8")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = connection.getOutputStream()) {
            os.write(out.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("feedback service answered " + connection.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
        }
        JSONArray answer = new JSONObject(body.toString("UTF-8")).getJSONArray("data");
        synchronized (conversations) {
            for (Reply reply : sent) {
                reply.sent = true;
            }
            for (int i = 0; i < answer.length(); i++) {
                Reply reply = new Reply(answer.getJSONObject(i).getString("content"), Reply.TYPE_DEV_REPLY,
                        System.currentTimeMillis());
                replies.add(reply);
                received.add(reply);
            }
            save();
        }
    }

    private static void load(Context context) {
        if (prefs != null) {
            return;
        }
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Conversation conversation = new Conversation(entry.getKey());
            try {
                JSONArray array = new JSONArray(String.valueOf(entry.getValue()));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Reply reply = new Reply(item.getString("content"), item.getString("type"),
                            item.getLong("created_at"));
                    reply.sent = item.optBoolean("sent");
                    conversation.replies.add(reply);
                }
            } catch (JSONException e) {
                conversation.replies.clear();
            }
            conversations.put(conversation.id, conversation);
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                JSONObject item = new JSONObject();
                item.put("content", reply.content);
                item.put("type", reply.type);
                item.put("created_at", reply.createdAt);
                item.put("sent", reply.sent);
                array.put(item);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(id, array.toString()).apply();
    }
}
