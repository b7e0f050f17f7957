/*
 * For each given local media item with a path, drops the path from the library repository and then
 * deletes the item through the presenter's MediaStoreReader, emitting a running count after each
 * item.
 */
package lorriren.ui.presenter;

import lorriren.model.data.LocalMedia;

import java.util.List;

class MediaMoveTask implements rx.Observable.OnSubscribe {

    final List mediaList;
    final AlbumPresenter presenter;

    MediaMoveTask(AlbumPresenter holder, List mediaList) {
        this.presenter = holder;
        this.mediaList = mediaList;
    }

    @Override
    public void call(Object obj) {
        moveMedia((rx.Subscriber) obj);
    }

    public void moveMedia(rx.Subscriber<? super Integer> subscriber) {
        int i = 0;
        for (LocalMedia lm : (List<LocalMedia>) this.mediaList) {
            if (lm.path != null) {
                presenter.libDao.removeLocalMedia(lm.path);
                presenter.mediaLoader.deleteMedia(lm.localId, lm.format);
            }

            // Counted for every item, path or not, so the last value equals the list size; an
            // empty list only completes.
            i++;
            subscriber.onNext(i);
        }

        subscriber.onCompleted();
    }
}
