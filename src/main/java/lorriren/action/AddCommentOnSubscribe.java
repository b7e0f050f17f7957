/*
 * Posts a new comment on a media item, records it in the local stream store, then emits one
 * MediaMeta and completes. The API call comes first. If it throws, the store is not touched and
 * the exception becomes the Observable's error.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.MediaMeta;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NSocialResponse;

final class AddCommentOnSubscribe implements OnSubscribe<MediaMeta> {
    final LorrirenApi api;
    final long mediaId;
    final long parentId;
    final String text;
    final UserSettings user;
    final StreamManager store;

    AddCommentOnSubscribe(LorrirenApi api, long mediaId, long parentId, String text, UserSettings user, StreamManager store) {
        this.api = api;
        this.mediaId = mediaId;
        this.parentId = parentId;
        this.text = text;
        this.user = user;
        this.store = store;
    }

    @Override
    public void call(rx.Subscriber<? super MediaMeta> subscriber) {
        NSocialResponse resp = api.addMediaComment(mediaId, parentId, text);
        // The timestamp comes from the device clock, not from the server response. The new ids
        // come from resp.data.
        MediaMeta result = new MediaMeta(mediaId, resp.data.mediaId, resp.data.activityId, user.getUid(), text, System.currentTimeMillis());

        // parentId is passed through unchanged, so the store files the comment under the same
        // parent that was sent to the server.
        store.addComment(mediaId, parentId, resp.data);

        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
