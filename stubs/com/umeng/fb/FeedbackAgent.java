// Stand-in for the Umeng feedback SDK's FeedbackAgent (the SDK is served by no registry here): conversations are kept on the device and synced with the feedback service at -Dumeng.fb (see Conversation).
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import java.util.UUID;

public class FeedbackAgent {
    private static final String PREFS = "umeng_fb_agent";
    private static final String KEY_DEFAULT_ID = "default_conversation_id";

    private static String welcomeInfo;

    private final Context context;
    private UserInfo userInfo;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The text the feedback screen shows above a conversation, or null.
     */
    public static synchronized String getWelcomeInfo() {
        return welcomeInfo;
    }

    public void setWelcomeInfo(String welcome) {
        synchronized (FeedbackAgent.class) {
            welcomeInfo = welcome;
        }
    }

    /**
     * Null when no conversation has this id.
     */
    public Conversation getConversationById(String id) {
        return Conversation.find(context, id);
    }

    /**
     * The device's own conversation, made on first use under a new id that is kept from then on.
     */
    public synchronized Conversation getDefaultConversation() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEFAULT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEFAULT_ID, id).apply();
        }
        return Conversation.newInstance(context, id);
    }

    /**
     * Syncs the default conversation, with no one to tell the outcome.
     */
    public void sync() {
        getDefaultConversation().sync(null);
    }

    public synchronized void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    /**
     * Would send the user info to the feedback service. The replacement's service takes none, so
     * nothing is sent and the answer is false.
     */
    public boolean updateUserInfo() {
        return false;
    }
}
