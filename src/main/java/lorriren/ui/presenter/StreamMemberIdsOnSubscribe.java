/*
 * Refills the presenter's shared memberIds set with the stream's raw media ids, then emits that
 * same set and completes. StreamPresenter2.loadMemberIds creates it.
 */
package lorriren.ui.presenter;

import rx.Observable;

import java.util.Set;

class StreamMemberIdsOnSubscribe implements Observable.OnSubscribe {
    final StreamPresenter2 presenter;

    StreamMemberIdsOnSubscribe(StreamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        emitMemberIds((rx.Subscriber) o);
    }

    public void emitMemberIds(rx.Subscriber<? super Set<Long>> subscriber) {
        long[] ids = presenter.streamDao.getStreamMediaIdsRaw(presenter.streamId);
        // Cleared first so ids removed since the last load don't remain. A null array leaves the
        // set empty.
        presenter.memberIds.clear();
        if (ids != null) {
            for (long id : ids) {
                presenter.memberIds.add(id);
            }
        }
        // The emitted object is the presenter's own set, so a later subscription changes what
        // earlier receivers hold.
        subscriber.onNext(presenter.memberIds);
        subscriber.onCompleted();
    }
}
