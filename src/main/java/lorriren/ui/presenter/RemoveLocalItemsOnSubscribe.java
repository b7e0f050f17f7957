/*
 * For each media id stored for the presenter's stream, this loads the LocalMedia. When its
 * syncState is 2, it finds the CloudMedia with the same md5, removes that media from the stream
 * through the API, and then passes the local id to streamDao.setStreamMediaIds. After the pass it
 * emits one null item and completes. StreamPresenter2.removeLocalItems runs it on the io
 * scheduler.
 */
package lorriren.ui.presenter;

import rx.Observable;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;

class RemoveLocalItemsOnSubscribe implements Observable.OnSubscribe {
    final StreamPresenter2 presenter;

    RemoveLocalItemsOnSubscribe(StreamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        removeLocalCopies((rx.Subscriber) o);
    }

    public void removeLocalCopies(rx.Subscriber<? super Object> subscriber) {
        long[] ids = presenter.streamDao.getStreamMediaIdsRaw(presenter.streamId);
        // A null id array skips the loop, but the observable still emits and completes.
        if (ids != null) {
            for (long id : ids) {
                try {
                    LocalMedia localMedia = presenter.libDao.getLocalMediaById(id);
                    if (localMedia != null && localMedia.syncState == 2) {
                        CloudMedia cloudMedia = presenter.libDao.getCloudMediaByKey(localMedia.md5);
                        presenter.apiService.deleteStreamMedia(presenter.streamId, solid.e.CollectionUtils.asList(new Long[]{Long.valueOf(cloudMedia.id)}));
                        presenter.streamDao.setStreamMediaIds(presenter.streamId, localMedia.localId);
                    }
                } catch (Throwable e) {
                    // Caught per id, so one failed lookup or API call neither stops the remaining
                    // ids nor reaches the subscriber.
                    e.printStackTrace();
                }
            }
        }
        // The null item carries no data; it only signals that the pass finished.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
