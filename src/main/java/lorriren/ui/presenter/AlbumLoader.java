package lorriren.ui.presenter;

import lorriren.model.data.MediaFolder;

class AlbumLoader implements c.h_2 {
    final AlbumPresenter presenter;

    AlbumLoader(AlbumPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void call(Object obj) {
        loadAlbum((c.p) obj);
    }

    /**
     * Stores the label for dirId on the presenter before emitting it, so album is set for later
     * reads. The label may be null.
     */
    public void loadAlbum(c.p<? super MediaFolder> subscriber) {
        presenter.album = this.presenter.dirDao.getLabel(this.presenter.dirId);
        subscriber.a(this.presenter.album);
        subscriber.f_();
    }
}
