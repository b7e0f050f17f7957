/*
 * Loads the folder labels with counts, sorts them with DirOrderComparator, attaches each folder's
 * local media and emits the list once; DirSettingPresenter.loadDirs runs it on IO before
 * DirSettingMapper builds the adapter.
 */
package lorriren.ui.presenter;

import rx.Observable;
import rx.Subscriber;
import lorriren.model.data.MediaFolder;

import java.util.List;

class DirListOnSubscribe implements Observable.OnSubscribe<List<MediaFolder>> {
    final DirSettingPresenter presenter;

    DirListOnSubscribe(DirSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super List<MediaFolder>> subscriber) {
        List<MediaFolder> cachedData = presenter.dirDao.getLabelsWithCounts();
        presenter.dirDao.getLabelsFromSource();
        presenter.sortDirs(cachedData);
        presenter.bindMediaPaths(cachedData);
        subscriber.onNext(cachedData);
        subscriber.onCompleted();
    }
}
