/*
 * Renames a stream on the server first, then in the local stream manager, then raises the
 * stream-name sync trigger, and emits a single null before completing. If the API call throws,
 * neither the local rename nor the trigger takes place.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.model.StreamManager;
import lorriren.model.ex.api.LorrirenApi;

final class RenameStreamAction implements OnSubscribe {
    final LorrirenApi api;
    final long streamId;
    final String name;
    final StreamManager streamModel;
    final StreamSpirit tracker;

    RenameStreamAction(LorrirenApi api, long streamId, String name,
                       StreamManager streamModel, StreamSpirit tracker) {
        this.api = api;
        this.streamId = streamId;
        this.name = name;
        this.streamModel = streamModel;
        this.tracker = tracker;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super Void> subscriber) {
        api.renameStream(streamId, name);
        streamModel.renameStream(streamId, name);
        tracker.onUserTrigger(SyncTrigger.USER_MODIFY_STREAM_NAME);
        // The Void-typed value only signals success, so subscribers receive null.
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
