package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.Stream;

/**
 * Subscription body for InvitePresenter.loadStream(). It reads the stream from streamDao by the
 * presenter's streamId.
 */
class StreamOnSubscribe implements h_2 {
    final InvitePresenter presenter;

    StreamOnSubscribe(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitStream((c.p) o);
    }

    public void emitStream(c.p<? super Stream> subscriber) {
        subscriber.a(presenter.streamDao.getStream(presenter.streamId));
        subscriber.f_();
    }
}
