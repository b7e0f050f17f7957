/*
 * Sets or clears a stream's secret flag through the API as 1 or 0. It then marks the stream hidden
 * or visible in the local stream manager to match, and emits a single null. If the API call
 * throws, local state is left unchanged.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.StreamManager;
import lorriren.model.ex.api.LorrirenApi;

final class ToggleStreamFlagAction implements OnSubscribe {

    final LorrirenApi api;
    final long streamId;
    final boolean flag;
    final StreamManager streamModel;

    ToggleStreamFlagAction(LorrirenApi api, long streamId, boolean flag, StreamManager streamModel) {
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
        // A flag of true is sent to the API as 1 and passed to setStreamHidden as true.
        api.setStreamSecret(streamId, flag ? 1 : 0);
        streamModel.setStreamHidden(streamId, flag);
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
