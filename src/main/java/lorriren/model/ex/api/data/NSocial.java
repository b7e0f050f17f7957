/*
 * Social activity record with media, user, content, time, an integer type and reply fields, and no
 * conversion method.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public final class NSocial {

    public long mediaId;
    public String activityId;
    public long userId;
    public String content;
    public String createdAt;
    public int type;
    public long replyActivityId;
    public long replyUserId;

}
