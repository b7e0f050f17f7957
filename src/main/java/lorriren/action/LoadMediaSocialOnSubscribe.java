/*
 * Fetches a media item's activity list from the server, splits it into comments and likes, and
 * emits them as a BatchRequest. It then caches the same data in the store as a MediaSocial. Each
 * activity arrives as a JSON string parsed into NActivity. Entries that fail to parse, or have a
 * type other than 1 or 2, are dropped. The cache write runs after onCompleted, so subscribers
 * receive the result before the store is updated.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.MediaMeta;
import lorriren.model.data.MediaSocial;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NActivity.NActivity;
import lorriren.model.ex.api.data.NComment;
import lorriren.model.ex.api.data.NJsonObjectString;
import lorriren.model.ex.api.data.NMediaComments;
import lorriren.model.ex.api.data.NMediaLikes;
import lorriren.model.util.DateFormats;
import lorriren.model.util.JsonUtils;
import lorriren.ui.select.BatchRequest;

import java.util.ArrayList;
import java.util.List;

final class LoadMediaSocialOnSubscribe implements OnSubscribe<BatchRequest> {
    final long mediaId;
    final long userId;
    final LorrirenApi api;
    final UserSettings user;
    final StreamManager store;

    LoadMediaSocialOnSubscribe(long mediaId, long userId, LorrirenApi api, UserSettings user, StreamManager store) {
        this.mediaId = mediaId;
        this.userId = userId;
        this.api = api;
        this.user = user;
        this.store = store;
    }

    @Override
    public void call(rx.Subscriber<? super BatchRequest> subscriber) {
        // likeList gathers the ids of liking users in server order. comments and comment hold two
        // views of each comment activity: MediaMeta for the emitted request, NComment for the
        // cache.
        List<Long> likeList = new ArrayList<Long>();
        List<MediaMeta> comments = new ArrayList<MediaMeta>();
        List<NComment> comment = new ArrayList<NComment>();
        MediaSocial info = new MediaSocial();
        info.likeInfo = new NMediaLikes();
        info.commentInfo  = new NMediaComments();
        info.userId = mediaId;
        info.mediaId = userId;

        // The fields are passed to the API in the order userId, mediaId, as they were set by the
        // constructor.
        NJsonObjectString[] activities = api.listMediaActivities(userId, mediaId).data;

        // activity type 2 is a comment, type 1 a like
        for (NJsonObjectString jo: activities) {
            // A null result from JsonUtils.fromJson means the entry is skipped rather than failing
            // the whole load.
            NActivity act = JsonUtils.fromJson(jo.str, NActivity.class);
            if (act != null) {
                if (act.type == 2) {
                    // A comment with no replyUser is stored with reply user id 0.
                    MediaMeta meta = new MediaMeta(userId,
                            act.mediaComment.media.id,
                            act.activityId + "",
                            act.mediaComment.user.id,
                            act.mediaComment.replyUser != null ? act.mediaComment.replyUser.id : 0,
                            act.mediaComment.comment,
                            DateFormats.parseTime(act.createdAt));
                    // Inserting at index 0 reverses the server order. Activities A, B, C give
                    // comments C, B, A, while the NComment list below keeps A, B, C.
                    comments.add(0, meta);
                    NComment nComment = act.getNComment();
                    comment.add(nComment);
                    continue;
                }
                if (act.type == 1) {
                    likeList.add(act.mediaLike.user.id);
                    continue;
                }
            }
        }
        // The total is the number of parsed comment activities; likes are not counted in it.
        BatchRequest req = new BatchRequest(comments.size(), likeList, comments);
        subscriber.onNext(req);
        subscriber.onCompleted();
        // Everything from here on builds the cached MediaSocial from the same lists that were just
        // emitted.
        info.commentInfo.comments = comment.toArray(new NComment[comment.size()]);
        info.commentInfo.mediaId = mediaId;
        info.commentInfo.total = info.commentInfo.comments.length;
        long[] likes = new long[likeList.size()];
        info.likeInfo.ilike = false;
        long myId = user.getUid();
        // Copies the liker ids into a long array and sets ilike when the current user's uid
        // appears. For example, likes [5, 9] with uid 9 give ilike true and total 2.
        for (int i = 0; i < likeList.size(); i ++) {
            likes[i] = likeList.get(i);
            if (likes[i] == myId) {
                info.likeInfo.ilike = true;
            }
        }
        info.likeInfo.likeUsers = likes;
        info.likeInfo.total = likes.length;
        info.likeInfo.mediaId = mediaId;
        //cache
        store.saveMediaInteraction(info);
    }
}
