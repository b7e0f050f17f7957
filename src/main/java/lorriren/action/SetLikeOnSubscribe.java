/*
 * Likes or unlikes a media item (or a comment, via commentId) on the server and mirrors the change
 * in the local store. A like emits a LongRange of the current uid and the device time, and an
 * unlike emits null. In both branches the API call comes first, so a failed request leaves the
 * store unchanged.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.LongRange;
import lorriren.model.ex.api.LorrirenApi;

final class SetLikeOnSubscribe implements OnSubscribe<LongRange> {
    final boolean like;
    final LorrirenApi api;
    final long mediaId;
    final long commentId;
    final UserSettings user;
    final StreamManager store;

    SetLikeOnSubscribe(boolean like, LorrirenApi api, long mediaId, long commentId, UserSettings user, StreamManager store) {
        this.like = like;
        this.api = api;
        this.mediaId = mediaId;
        this.commentId = commentId;
        this.user = user;
        this.store = store;
    }

    @Override
    public void call(rx.Subscriber<? super LongRange> subscriber) {
        if (like) {
            api.likeMedia(mediaId, commentId, "");
            LongRange result = new LongRange(user.getUid(), System.currentTimeMillis());

            store.likeMedia(mediaId, commentId);

            subscriber.onNext(result);
            subscriber.onCompleted();
        } else {
            api.unlikeMedia(mediaId, commentId);
            store.unlikeMedia(mediaId, commentId);

            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }
}
