/*
 * Deletes a stream on the server, then removes it from the local store, emitting a single null
 * before completing. A ServerException with any code other than 20301 is rethrown before the local
 * delete. In that case the store keeps the stream and the error reaches the subscriber.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.error.ServerException;
import lorriren.model.ex.api.LorrirenApi;

final class DeleteMediaOnSubscribe implements OnSubscribe<Void> {
    final LorrirenApi api;
    final long mediaId;
    final StreamManager store;

    DeleteMediaOnSubscribe(LorrirenApi api, long mediaId, StreamManager store) {
        this.api = api;
        this.mediaId = mediaId;
        this.store = store;
    }

    @Override
    public void call(rx.Subscriber<? super Void> subscriber) {
        // server error 20301 does not stop the local delete
        try {
            api.deleteStream(mediaId);
        } catch (ServerException e) {
            if (e.getCode() != 20301) {
                throw e;
            }
        }

        store.deleteStream(mediaId);
        // A Void Observable carries no data, so this null item only signals success to onNext
        // listeners.
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
