/*
 * Loads the folder list from dirDao.getLabelsFromSource on the subscribing thread, sorts it with
 * the presenter's DirComparator, and emits it once before completing. LocalDirPresenter.loadDirs
 * wraps it, and LocalDirFragment subscribes to it on io.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.model.data.MediaFolder;

import java.util.List;

class DirsLoadFunc implements Observable.OnSubscribe<List<MediaFolder>> {
    private final LocalDirPresenter presenter;

    DirsLoadFunc(LocalDirPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(rx.Subscriber<? super List<MediaFolder>> subscriber) {
        List<MediaFolder> dirs = presenter.dirDao.getLabelsFromSource();
        // Sorting mutates this list in place, so the emitted list is already in display order.
        presenter.sortDirs(dirs);
        subscriber.onNext(dirs);
        subscriber.onCompleted();
    }
}
