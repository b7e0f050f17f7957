/*
 * Persists one folder through dirDao and reports the change to syncSpirit as going from the folder
 * list read before the save to a list holding only this folder, then emits a single null and
 * completes.
 */
package lorriren.ui.presenter;

import lorriren.model.data.MediaFolder;

import java.util.ArrayList;
import java.util.List;

class AlbumSaveTask implements rx.Observable.OnSubscribe {
    final MediaFolder album;
    final AlbumPresenter presenter;

    AlbumSaveTask(AlbumPresenter holder, MediaFolder mediaFolder) {
        this.presenter = holder;
        this.album = mediaFolder;
    }

    @Override
    public void call(Object obj) {
        saveAlbum((rx.Subscriber) obj);
    }

    public void saveAlbum(rx.Subscriber<? super Void> subscriber) {
        // Read before saveLabel so the old list reflects the state prior to this save.
        List<MediaFolder> oldAlbums1 = presenter.dirDao.getLabels();
        presenter.dirDao.saveLabel(this.album);
        presenter.dirDao.clearLabels();
        List<MediaFolder> newAlbums = new ArrayList<>();
        newAlbums.add(this.album);
        presenter.syncSpirit.updateStreams(oldAlbums1, newAlbums);
        ((rx.Subscriber) subscriber).onNext((Object) null);
        subscriber.onCompleted();
    }
}
