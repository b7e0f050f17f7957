package lorriren.ui.main;

import c.h_2;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.List;

class LibLoadFunc implements h_2<List<Media>> {
    private final MainDataManager manager;

    LibLoadFunc(MainDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(c.p<? super List<Media>> subscriber) {
        List<Media> medias = manager.libDao.getMediaList();
        // Passes a new list so subscribers never share the DAO's list instance.
        subscriber.a(new ArrayList<>(medias));
        subscriber.f_();
    }
}
