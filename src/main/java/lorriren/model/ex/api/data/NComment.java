/*
 * Comment record from the server, converted into a MediaMeta with the caller-supplied id placed
 * first.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.MediaMeta;
import lorriren.model.util.DateFormats;

@SuppressWarnings("unused")
public final class NComment {

    public String activityId;
    public long mediaId;
    public long userId;
    public String content;
    public String createdAt;
    public long replyActivityId;
    public long replyUserId;

    /**
     * createdAt is parsed to a time value, and replyActivityId becomes its decimal string, so 0
     * turns into "0".
     */
    public MediaMeta toComment(long sId) {
        return new MediaMeta(sId, mediaId, activityId, userId, content,
                DateFormats.parseTime(createdAt), "" + replyActivityId, replyUserId);
    }
}
