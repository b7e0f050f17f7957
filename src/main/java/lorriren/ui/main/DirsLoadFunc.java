package lorriren.ui.main;

import c.h_2;

import lorriren.model.data.MediaFolder;

import java.util.List;

class DirsLoadFunc implements h_2<List<MediaFolder>> {
    private final LocalDirPresenter presenter;

    DirsLoadFunc(LocalDirPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(c.p<? super List<MediaFolder>> subscriber) {
        // Sorts the DAO's list in place with DirComparator before handing it to the subscriber.
        List<MediaFolder> dirs = presenter.dirDao.getLabelsFromSource();
        presenter.sortDirs(dirs);
        subscriber.a(dirs);
        subscriber.f_();
    }
}
