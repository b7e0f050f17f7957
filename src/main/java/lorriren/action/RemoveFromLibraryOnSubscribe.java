/*
 * Removes the current user from a stream's members on the server, then deletes the stream locally
 * and emits one null. ServerException code 20301 is tolerated. Any other ServerException is
 * rethrown before the local delete, leaving the store unchanged.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.error.ServerException;
import lorriren.model.ex.api.LorrirenApi;

final class RemoveFromLibraryOnSubscribe implements OnSubscribe<Void> {
    final LorrirenApi api;
    final long mediaId;
    final UserSettings user;
    final StreamManager store;

    RemoveFromLibraryOnSubscribe(LorrirenApi api, long mediaId, UserSettings user, StreamManager store) {
        this.api = api;
        this.mediaId = mediaId;
        this.user = user;
        this.store = store;
    }

    @Override
    public void call(rx.Subscriber<? super Void> subscriber) {
        try {
            // The member removed is always the uid from UserSettings, never a caller-supplied id.
            api.removeStreamMember(mediaId, user.getUid());
        } catch (ServerException e) {
            if (e.getCode() != 20301) {
                throw e;
            }
        }

        store.deleteStream(mediaId);
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
