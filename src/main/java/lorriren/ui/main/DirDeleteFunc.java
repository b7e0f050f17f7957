/*
 * Does the per-folder sync work behind LocalDirPresenter.deleteDir. It saves the one folder to the
 * label store, then hands the store's earlier labels and that folder to syncSpirit.updateStreams.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.model.data.MediaFolder;

import java.util.ArrayList;
import java.util.List;

class DirDeleteFunc implements Observable.OnSubscribe<Void> {
    private final LocalDirPresenter presenter;
    private final MediaFolder dir;

    DirDeleteFunc(LocalDirPresenter presenter, MediaFolder dir) {
        this.presenter = presenter;
        this.dir = dir;
    }

    @Override
    public void call(rx.Subscriber<? super Void> subscriber) {
        // The labels are read before saveLabel so that updateStreams receives the state from
        // before this change alongside the changed folder.
        List<MediaFolder> orig = presenter.dirDao.getLabels();
        presenter.dirDao.saveLabel(dir);
        List<MediaFolder> del = new ArrayList<>();
        del.add(dir);
        presenter.syncSpirit.updateStreams(orig, del);
        // One null item followed by completion is the whole signal; it only tells the caller that
        // the work has finished.
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }
}
