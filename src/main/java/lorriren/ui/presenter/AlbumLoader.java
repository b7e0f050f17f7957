/*
 * Reads the folder stored for the presenter's dirId from dirDao, caches it in the presenter's
 * album field, emits it once and completes; nothing runs until the Observable from loadAlbum is
 * subscribed.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaFolder;

class AlbumLoader implements rx.Observable.OnSubscribe {
    final AlbumPresenter presenter;

    AlbumLoader(AlbumPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void call(Object obj) {
        loadAlbum((rx.Subscriber) obj);
    }

    public void loadAlbum(rx.Subscriber<? super MediaFolder> subscriber) {
        presenter.album = this.presenter.dirDao.getLabel(this.presenter.dirId);
        subscriber.onNext(this.presenter.album);
        subscriber.onCompleted();
    }
}
