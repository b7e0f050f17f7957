/*
 * Posts a reply to an existing comment on a media item, records the server's result in the local
 * stream store, and emits a MediaMeta. That MediaMeta carries the server's activity id and reply
 * user id alongside the current user's uid and text.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.MediaMeta;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NSocialResponse;

final class ReplyCommentOnSubscribe implements OnSubscribe<MediaMeta> {
    final LorrirenApi api;
    final long mediaId;
    final long parentId;
    final String text;
    final String replyUserId;
    final long activityId;
    final UserSettings user;
    final StreamManager store;

    ReplyCommentOnSubscribe(LorrirenApi api, long mediaId, long parentId, String text, String replyUserId, long activityId, UserSettings user, StreamManager store) {
        this.api = api;
        this.mediaId = mediaId;
        this.parentId = parentId;
        this.text = text;
        this.replyUserId = replyUserId;
        this.activityId = activityId;
        this.user = user;
        this.store = store;
    }

    @Override
    public void call(rx.Subscriber<? super MediaMeta> subscriber) {
        // replyUserId is parsed before the call is made. A null or non-numeric value throws
        // NumberFormatException, so no request is sent and the store is untouched.
        NSocialResponse resp = api.commentOnMedia(mediaId, parentId, text, activityId, Long.parseLong(replyUserId));
        // resp.data.activityId fills two MediaMeta fields, and the timestamp comes from the device
        // clock rather than the server.
        MediaMeta result = new MediaMeta(mediaId, resp.data.mediaId, resp.data.activityId, user.getUid(), text, System.currentTimeMillis(), resp.data.activityId, resp.data.replyUserId);

        // This runs only after the API call succeeds, so a failed reply never reaches the store.
        store.addComment(mediaId, parentId, resp.data);

        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
