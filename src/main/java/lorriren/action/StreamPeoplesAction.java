package lorriren.action;

import c.h_2;

import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NStreamPeoples;

final class StreamPeoplesAction implements h_2 {

    final LorrirenApi api;
    final long streamId;

    StreamPeoplesAction(LorrirenApi api, long streamId) {
        this.api = api;
        this.streamId = streamId;
    }

    @Override
    public void call(Object o) {
        call((c.p) o);
    }

    public void call(c.p<? super NStreamPeoples> subscriber) {
        // Only the data field of the response is passed to a; if getStreamPeoples throws, neither
        // a nor f_ is reached.
        NStreamPeoples result = api.getStreamPeoples(streamId).data;
        subscriber.a(result);
        subscriber.f_();
    }
}
