/*
 * Used by InvitePresenter.loadStream. It reads the stream for the presenter's streamId from
 * streamDao on the subscribing thread, emits it and completes.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.Stream;

class StreamOnSubscribe implements Observable.OnSubscribe {
    final InvitePresenter presenter;

    StreamOnSubscribe(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitStream((rx.Subscriber) o);
    }

    public void emitStream(rx.Subscriber<? super Stream> subscriber) {
        subscriber.onNext(presenter.streamDao.getStream(presenter.streamId));
        subscriber.onCompleted();
    }
}
