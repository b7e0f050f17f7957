package lorriren.action;

import c.h_2;

import lorriren.model.StreamManager;
import lorriren.model.ex.api.LorrirenApi;

final class StreamFlagAction implements h_2 {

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
        call((c.p) o);
    }

    public void call(c.p<? super Void> subscriber) {
        // The server takes the flag as 1 or 0 and the local model as a boolean. The server call
        // runs first.
        api.setStreamPinned(streamId, flag ? 1 : 0);
        streamModel.setStreamPinned(streamId, flag);
        subscriber.a((Void) null);
        subscriber.f_();
    }
}
