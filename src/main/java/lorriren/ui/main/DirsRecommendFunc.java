/*
 * Emits the label store's hidden labels once and completes. MainDataManager wraps it as dirLoader
 * with id 4099, so the list is read again on each subscription to that task's observable.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.model.data.MediaFolder;

import java.util.List;

class DirsRecommendFunc implements Observable.OnSubscribe<List<MediaFolder>> {
    private final MainDataManager manager;

    DirsRecommendFunc(MainDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(rx.Subscriber<? super List<MediaFolder>> subscriber) {
        List<MediaFolder> dirs = manager.dirDao.getHiddenLabels();
        subscriber.onNext(dirs);
        subscriber.onCompleted();
    }
}
