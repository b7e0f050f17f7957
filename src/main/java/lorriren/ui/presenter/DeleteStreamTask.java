/*
 * Removes one member, by id, from the presenter's stream: first on the server, then in the local
 * stream store, then from the presenter's cached users list, and emits that id on success. Any
 * throw along the way goes to onError, and the steps after it are skipped.
 */
package lorriren.ui.presenter;

import lorriren.model.data.User;

import java.util.Iterator;

class DeleteStreamTask implements rx.Observable.OnSubscribe {
    final StreamPresenter3 presenter;
    final long streamId;

    DeleteStreamTask(StreamPresenter3 holder, long j) {
        this.presenter = holder;
        this.streamId = j;
    }

    @Override
    public void call(Object obj) {
        deleteStream((rx.Subscriber) obj);
    }

    public void deleteStream(rx.Subscriber<? super Long> subscriber) {
        try {
            presenter.apiService.removeStreamMember(presenter.streamId, this.streamId);
            presenter.streamDao.removeMediaRef(presenter.streamId, this.streamId);

            if (presenter.users != null) {
                Iterator it = presenter.users.iterator();
                while (it.hasNext()) {
                    // Drops only the first user whose id matches.
                    if (((User) it.next()).id == this.streamId) {
                        it.remove();
                        break;
                    }
                }
            }

            subscriber.onNext(streamId);
            subscriber.onCompleted();
        } catch (Throwable th) {
            subscriber.onError(th);
        }
    }
}
