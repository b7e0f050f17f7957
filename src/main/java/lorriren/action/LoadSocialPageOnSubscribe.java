/*
 * Reads cached interaction data for one media item and page from the store and emits it as a
 * BatchRequest of total, liker ids and comments. info itself is dereferenced without a check.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.data.MediaSocial;
import lorriren.ui.select.BatchRequest;

final class LoadSocialPageOnSubscribe implements OnSubscribe<BatchRequest> {
    final StreamManager store;
    final long mediaId;
    final long page;

    LoadSocialPageOnSubscribe(StreamManager store, long mediaId, long page) {
        this.store = store;
        this.mediaId = mediaId;
        this.page = page;
    }

    @Override
    public void call(rx.Subscriber<? super BatchRequest> subscriber) {
        MediaSocial info = store.getMediaInteraction(mediaId, page);
        // Total prefers commentInfo.total and otherwise falls back to the comment list size, with
        // 0 when both are null. For example, with commentInfo null and three comments, the total
        // is 3.
        int total = 0;
        if (info.commentInfo != null) {
            total = info.commentInfo.total;
        } else if (info.getComments() != null){
            total = info.getComments().size();
        }
        BatchRequest req = new BatchRequest(total, info.getLikeUserIds(), info.getComments());
        subscriber.onNext(req);
        subscriber.onCompleted();
    }
}
