// Stand-in for the Umeng feedback SDK's Conversation (the SDK is served by no registry here): conversations are kept on the device; with no feedback server a sync sends and receives nothing.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
     * No feedback server is reachable: no reply of the developer arrives and no reply of the user
     * is sent, and the listener is told so with two empty lists.
     */
    public void sync(SyncListener listener) {
        if (listener != null) {
            listener.onReceiveDevReply(new ArrayList<Reply>());
            listener.onSendUserReply(new ArrayList<Reply>());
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
                    conversation.replies.add(new Reply(item.getString("content"), item.getString("type"),
                            item.getLong("created_at")));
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
                array.put(item);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(id, array.toString()).apply();
    }
}
