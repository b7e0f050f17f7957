package lorriren.ui.main;

import c.h_2;

import lorriren.model.data.MediaFolder;

import java.util.List;

class DirsRecommendFunc implements h_2<List<MediaFolder>> {
    private final MainDataManager manager;

    DirsRecommendFunc(MainDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(c.p<? super List<MediaFolder>> subscriber) {
        // Hands the DAO's hidden folders straight to the subscriber, unsorted and unfiltered.
        List<MediaFolder> dirs = manager.dirDao.getHiddenLabels();
        subscriber.a(dirs);
        subscriber.f_();
    }
}
