/*
 * Observable source for StreamListViewModel.fetchStreamByCode. It joins a stream by code with a
 * blocking API call, converts the reply to a Stream, and emits one StreamHolder holding that
 * stream and its cover media before completing. JoinByCodeFunc subscribes it on the io scheduler,
 * so the network call stays off the main thread.
 */
package lorriren.ui.main;

import lorriren.model.data.Stream;
import lorriren.app.SyncTrigger;
import lorriren.ui.select.StreamHolder;

class FetchStreamAction implements rx.Observable.OnSubscribe {
    final StreamListViewModel viewModel;

    final String code;

    FetchStreamAction(StreamListViewModel viewModel, String code) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public void call(Object subscriber) {
        fetchStream((rx.Subscriber) subscriber);
    }

    /**
     * The sync trigger fires only after joinStreamByCode returns, so a failed join never requests a
     * sync.
     */
    public void fetchStream(rx.Subscriber<? super StreamHolder> subscriber) {
        Stream stream = this.viewModel.api.joinStreamByCode(code).data.toStream();
        this.viewModel.syncSpirit.onUserTrigger(SyncTrigger.USER_JOIN_STREAM);
        subscriber.onNext(new StreamHolder(stream, stream.coverMedias));
        subscriber.onCompleted();
    }
}
