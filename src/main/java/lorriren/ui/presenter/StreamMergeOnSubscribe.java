/*
 * Sends one addStreamMembers request for the presenter's stream on the subscribing thread. The
 * request is built from the two lists StreamMergePresenter.mergeStreams passes: albums first, then
 * friends. On success it emits null and completes.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.User;
import lorriren.model.ex.api.UserMobileBody;

import java.util.List;

// Used by StreamMergePresenter.mergeStreams()
class StreamMergeOnSubscribe implements Observable.OnSubscribe {
    final StreamMergePresenter presenter;
    final List streams;
    final List photos;

    StreamMergeOnSubscribe(StreamMergePresenter presenter, List streams, List photos) {
        this.presenter = presenter;
        this.streams = streams;
        this.photos = photos;
    }

    @Override
    public void call(Object o) {
        emitMerge((rx.Subscriber) o);
    }

    public void emitMerge(rx.Subscriber<? super User> subscriber) {
        presenter.apiService.addStreamMembers(presenter.streamId, new UserMobileBody(streams, photos));
        ((rx.Subscriber) subscriber).onNext((Object) null);
        subscriber.onCompleted();
    }
}
