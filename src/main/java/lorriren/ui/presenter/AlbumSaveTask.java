package lorriren.ui.presenter;

import lorriren.model.data.MediaFolder;

import java.util.ArrayList;
import java.util.List;

class AlbumSaveTask implements c.h_2 {
    final MediaFolder album;
    final AlbumPresenter presenter;

    AlbumSaveTask(AlbumPresenter holder, MediaFolder mediaFolder) {
        this.presenter = holder;
        this.album = mediaFolder;
    }

    @Override
    public void call(Object obj) {
        saveAlbum((c.p) obj);
    }

    public void saveAlbum(c.p<? super Void> subscriber) {
        // Old labels are read before the save so that updateStreams gets the state both before and
        // after this album.
        List<MediaFolder> oldAlbums1 = presenter.dirDao.getLabels();
        presenter.dirDao.saveLabel(this.album);
        presenter.dirDao.clearLabels();
        List<MediaFolder> newAlbums = new ArrayList<>();
        newAlbums.add(this.album);
        presenter.syncSpirit.updateStreams(oldAlbums1, newAlbums);
        ((c.p) subscriber).a((Object) null);
        subscriber.f_();
    }
}
