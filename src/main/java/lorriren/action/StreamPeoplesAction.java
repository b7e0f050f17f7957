package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NStreamPeoples;

final class StreamPeoplesAction implements OnSubscribe {

    final LorrirenApi api;
    final long streamId;

    StreamPeoplesAction(LorrirenApi api, long streamId) {
        this.api = api;
        this.streamId = streamId;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super NStreamPeoples> subscriber) {
        // Only the data field of the response is passed to onNext; if listStreamPeoples throws, neither
        // onNext nor onCompleted is reached.
        NStreamPeoples result = api.listStreamPeoples(streamId).data;
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
