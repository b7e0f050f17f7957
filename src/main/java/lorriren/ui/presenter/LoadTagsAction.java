/*
 * Emits the repository's album list, typed as Identifier items, once and completes;
 * SyncSettingsPresenter subscribes it on the io scheduler.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.Identifier;

import java.util.List;

class LoadTagsAction implements Observable.OnSubscribe {
    final SyncSettingsPresenter owner;

    LoadTagsAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        loadTags((rx.Subscriber) o);
    }

    public void loadTags(rx.Subscriber<? super List<Identifier>> subscriber) {
        subscriber.onNext(owner.libDao.getAlbumList());
        subscriber.onCompleted();
    }
}
