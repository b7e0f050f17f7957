/*
 * Sets or clears a stream's pin flag through the API, then in the local stream manager, and emits
 * a single null on success. An exception from the API call skips the local update.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.ex.api.LorrirenApi;

final class StreamFlagAction implements OnSubscribe {

    final LorrirenApi api;
    final long streamId;
    final boolean flag;
    final StreamManager streamModel;

    StreamFlagAction(LorrirenApi api, long streamId, boolean flag, StreamManager streamModel) {
        this.api = api;
        this.streamId = streamId;
        this.flag = flag;
        this.streamModel = streamModel;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super Void> subscriber) {
        // true is sent to the API as 1 and false as 0.
        api.setStreamPin(streamId, flag ? 1 : 0);
        streamModel.setStreamPinned(streamId, flag);
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
