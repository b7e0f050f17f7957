/*
 * Builds display text for feed activity lists from strings read once in the constructor, so the
 * Context must be usable then. formatActivities dispatches on mode: mode 2 describes only the
 * first activity, while any other mode counts likes and comments across the whole array and, for
 * other types, falls back to the same detailed text of the first activity.
 */
package lorriren.ui.loader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zhujing.everphotoly.R;

import lorriren.model.data.StreamFeed;
import lorriren.model.ex.api.data.NActivity.NActivity;
import lorriren.model.ex.api.data.NActivity.NMemberInvite;
import lorriren.model.ex.api.data.NActivity.NMemberJoin;
import lorriren.ui.widget.decoration.OffsetImageSpan;

import java.util.Locale;

import solid.e.SpannableBuilder;
import solid.e.StringUtils;

public final class FeedTextFormatter {

    /**
     * Only the value 2 selects detailed text; every other value selects the summary.
     */
    private final int mode;
    private final Context context;

    private final String updateStreamName;

    private final String mediaPhotoFormat;
    private final String unknownMediaText;

    private final String likeText;
    private final String unknownLikeText;

    private final String commentText;
    private final String unknownCommentText;

    private final String memberInviteFormat;
    private final String memberJoinText;

    private final String replyToFormat;
    private final String replyToWithContentFormat;

    public FeedTextFormatter(@NonNull Context context, int mode) {
        this.context = context;
        this.mode = mode;

        updateStreamName = context.getString(R.string.feed_update_stream_name);

        mediaPhotoFormat = context.getString(R.string.feed_create_media_photo);
        unknownMediaText = context.getString(R.string.feed_create_unknown_media);

        likeText = context.getString(R.string.feed_create_like);
        unknownLikeText = context.getString(R.string.feed_create_unknown_like);

        commentText = context.getString(R.string.feed_create_comment);
        unknownCommentText = context.getString(R.string.feed_create_unknown_comment);

        memberInviteFormat = context.getString(R.string.feed_create_member_invite);
        memberJoinText = context.getString(R.string.feed_create_member_join);

        replyToFormat = context.getString(R.string.feed_reply_to);
        replyToWithContentFormat = context.getString(R.string.feed_reply_to_with_content);
    }

    public CharSequence formatActivities(NActivity[] activities) {
        if (mode == 2) {
            return formatDetailed(activities);
        } else {
            return formatSummary(activities);
        }
    }

    public CharSequence formatActivity(NActivity activity) {
        // Wrapping one activity in an array sends it through the same mode dispatch.
        return formatActivities(new NActivity[] { activity });
    }

    public CharSequence formatFeedContent(StreamFeed feed) {
        // A null content becomes an empty string.
        return feed.content != null ? feed.content : "";
    }

    private CharSequence formatMemberInvite(NMemberInvite item) {
        // Invitee names are joined with ", " through UserNameMapper, so names A and B fill
        // memberInviteFormat with "A, B".
        return String.format(memberInviteFormat,
                StringUtils.join(item.inviteMembers, ", ", new UserNameMapper(this)));
    }

    private CharSequence formatMemberJoin(NMemberJoin item) {
        // Every join gives the same fixed text, whatever the item holds.
        return memberJoinText;
    }

    private CharSequence formatDetailed(NActivity[] activities) {
        // A null or empty array yields an empty string.
        int size = activities != null ? activities.length : 0;
        if (size <= 0) {
            return "";
        }
        // Only the first activity is read; type codes 0 to 5 each have a branch, and any other
        // code yields an empty string.
        NActivity activity = activities[0];
        switch (activity.type) {
            case 0:
                int count = 0;
                // A missing mediaPost or a count of zero or less shows unknownMediaText; a count
                // of 3 fills mediaPhotoFormat with 3 in the default locale.
                if (activity.mediaPost != null) {
                    count = activity.mediaPost.mediaCount;
                }
                return count > 0 ? String.format(Locale.getDefault(), mediaPhotoFormat, count)
                        : unknownMediaText;
            case 1:
                // A like becomes the literal placeholder "{like}" carrying an OffsetImageSpan of
                // icon_zan.
                SpannableBuilder builder = new SpannableBuilder();
                builder.pushSpan(new OffsetImageSpan(context, R.drawable.icon_zan));
                builder.append("{like}");
                builder.popSpan();
                return builder.build();
            case 2:
                // Type 2 expects mediaComment to be present; a reply puts the replied user's name
                // before the comment through replyToWithContentFormat.
                if (activity.mediaComment.replyUser == null) {
                    return activity.mediaComment.comment;
                } else {
                    return String.format(replyToWithContentFormat, activity.mediaComment.replyUser.name,
                            activity.mediaComment.comment);
                }
            case 3:
                return String.format(updateStreamName, activity.streamRename.newName);
            case 4:
                return formatMemberInvite(activity.memberInvite);
            case 5:
                return formatMemberJoin(activity.memberJoin);
            default:
                break;
        }
        return "";
    }

    private CharSequence formatSummary(NActivity[] activities) {
        int size = activities != null ? activities.length : 0;
        if (size <= 0) {
            return "";
        }

        CharSequence summary;

        final int likeCount;
        final int commentCount;
        {
            // The scoped block keeps the mutable counters out of the switch, leaving only final
            // totals; types [2,1,2] give one like and two comments.
            int like = 0;
            int comment = 0;
            for (NActivity activity : activities) {
                if (activity.type == 1) like++;
                if (activity.type == 2) comment++;
            }
            likeCount = like;
            commentCount = comment;
        }

        NActivity activity = activities[0];
        switch (activity.type) {
            case 1:
                summary = likeCount > 0 ? String.format(likeText, likeCount) : unknownLikeText;
                break;
            case 2:
                // When the first comment replies to someone, the reply format with that name is
                // shown and the count is dropped: [2 replying to X, 2] gives replyToFormat with X.
                summary = commentCount > 0
                        ? activity.mediaComment.replyUser == null
                        ? String.format(commentText, commentCount)
                        : String.format(replyToFormat, activity.mediaComment.replyUser.name)
                        : unknownCommentText;

                break;
            case 0:
            case 3:
            case 4:
            case 5:
            default:
                // The fallback reads only the first activity again, whatever the rest of the array
                // holds.
                summary = formatDetailed(activities);
                break;
        }
        return summary;
    }

}
