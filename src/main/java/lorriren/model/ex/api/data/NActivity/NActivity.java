/*
 * Models one activity-feed entry, where the type code decides which one of the six payload fields
 * the accessors read. getNComment turns a media-comment entry into an NComment. getUser returns
 * the acting user from whichever payload matches the type. Payload fields that do not match the
 * type are never consulted, even if they are set.
 */
package lorriren.model.ex.api.data.NActivity;

import lorriren.model.ex.api.data.NComment;
import lorriren.model.ex.api.data.NUser;

public class NActivity {
    public static final int TYPE_MEDIA_POST = 0;
    public static final int TYPE_MEDIA_LIKE = 1;
    public static final int TYPE_MEDIA_COMMENT = 2;
    public static final int TYPE_STREAM_RENAME = 3;
    public static final int TYPE_MEMBER_INVITE = 4;
    public static final int TYPE_MEMBER_CODE_JOIN = 5;

    public long activityId;
    public String createdAt;
    public int type;
    public NMediaPost mediaPost;
    public NMediaLike mediaLike;
    public NMediaComment mediaComment;
    public NStreamRename streamRename;
    public NMemberInvite memberInvite;
    public NMemberJoin memberJoin;

    public NComment getNComment() {
        if (type == TYPE_MEDIA_COMMENT) {
            NComment nComment = new NComment();
            // Concatenating with an empty string turns the numeric id into text, e.g. 42 becomes
            // "42".
            nComment.activityId = "" + activityId;
            nComment.createdAt = createdAt;
            nComment.content = mediaComment.comment;
            nComment.mediaId = mediaComment.media.id;
            // A missing reply user or author is stored as id 0 rather than left unset.
            nComment.replyUserId = mediaComment.replyUser != null ? mediaComment.replyUser.id : 0;
            nComment.userId = mediaComment.user != null ? mediaComment.user.id : 0;
            return nComment;
        }

        // Every type other than TYPE_MEDIA_COMMENT yields null.
        return null;
    }

    public NUser getUser() {
        // Each case checks its payload for null, so a type whose payload is absent falls through
        // to the final null.
        switch (type) {
            case TYPE_MEDIA_COMMENT:
                if (mediaComment != null) {
                    return mediaComment.user;
                }
                break;
            case TYPE_MEDIA_LIKE:
                if (mediaLike != null) {
                    return mediaLike.user;
                }
                break;
            case TYPE_MEDIA_POST:
                if (mediaPost != null) {
                    return mediaPost.user;
                }
                break;
            case TYPE_MEMBER_CODE_JOIN:
                if (memberJoin != null) {
                    return memberJoin.user;
                }
                break;
            case TYPE_MEMBER_INVITE:
                if (memberInvite != null) {
                    return memberInvite.user;
                }
                break;
            case TYPE_STREAM_RENAME:
                if (streamRename != null) {
                    return streamRename.user;
                }
                break;
        }

        // Also reached for type codes outside the six constants.
        return null;
    }
}
