/*
 * Deletes each given local media item through the MediaStoreReader and drops its path from the
 * library repository, emitting a running count after every item.
 */
package lorriren.ui.presenter;

import lorriren.model.data.LocalMedia;

import java.util.List;

class LibMoveTask implements rx.Observable.OnSubscribe {

    final List mediaList;
    final LocalDirPresenter presenter;

    LibMoveTask(LocalDirPresenter holder, List mediaList) {
        this.presenter = holder;
        this.mediaList = mediaList;
    }

    @Override
    public void call(Object obj) {
        copyMedia((rx.Subscriber) obj);
    }

    public void copyMedia(rx.Subscriber<? super Integer> subscriber) {
        int i = 0;
        for (LocalMedia lm : (List<LocalMedia>) this.mediaList) {
            if (lm.path != null) {
                presenter.dirLoader.deleteMedia(lm.localId, lm.format);
                presenter.libDao.removeLocalMedia(lm.path);
            }

            // The count advances even for items skipped for a null path, so three items with a
            // null second path emit 1, 2, 3 while only the first and third are deleted.
            i++;
            subscriber.onNext(i);
        }

        subscriber.onCompleted();
    }
}
