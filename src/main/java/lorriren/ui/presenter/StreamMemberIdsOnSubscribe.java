package lorriren.ui.presenter;

import c.h_2;

import java.util.Set;

class StreamMemberIdsOnSubscribe implements h_2 {
    final StreamPresenter2 presenter;

    StreamMemberIdsOnSubscribe(StreamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitMemberIds((c.p) o);
    }

    /**
     * Clears and refills presenter.memberIds. Null ids from the store leave the set empty, and the
     * same set object is passed on.
     */
    public void emitMemberIds(c.p<? super Set<Long>> subscriber) {
        long[] ids = presenter.streamDao.getMediaIds(presenter.streamId);
        presenter.memberIds.clear();
        if (ids != null) {
            for (long id : ids) {
                presenter.memberIds.add(id);
            }
        }
        subscriber.a(presenter.memberIds);
        subscriber.f_();
    }
}
