package lorriren.ui.presenter;

import c.h_2;

import lorriren.model.data.Identifier;

import java.util.List;

class LoadTagsAction implements h_2 {
    final SyncSettingsPresenter owner;

    LoadTagsAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        loadTags((c.p) o);
    }

    /**
     * Reads only the local album list. Nothing is fetched from the API.
     */
    public void loadTags(c.p<? super List<Identifier>> subscriber) {
        subscriber.a(owner.libDao.getAlbumList());
        subscriber.f_();
    }
}
