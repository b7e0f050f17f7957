// Stand-in for the Umeng feedback SDK's Reply (the SDK is served by no registry here).
package com.umeng.fb.model;

public class Reply {
    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";

    public String content;
    public String type;
    public long createdAt;
    /** Whether a user reply has reached the feedback service. */
    boolean sent;

    public Reply(String content, String type, long createdAt) {
        this.content = content;
        this.type = type;
        this.createdAt = createdAt;
    }
}
