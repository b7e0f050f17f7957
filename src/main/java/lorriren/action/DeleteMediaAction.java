/*
 * Empties the whole trash when subscribed. Every trashed local file is deleted from disk and its
 * id is removed from the repository trash. The API purge call is made with an empty id list and a
 * second argument of 1. The number of files that failed to delete is emitted.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.MediaRepository;
import lorriren.model.data.LocalMedia;
import lorriren.model.ex.api.LorrirenApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class DeleteMediaAction implements OnSubscribe {
    final MediaRepository model;
    final LorrirenApi api;

    DeleteMediaAction(MediaRepository model, LorrirenApi api) {
        this.model = model;
        this.api = api;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super Integer> subscriber) {
        Collection<Long> deleteSourceIds = new ArrayList<>();
        List<Long> remoteIds = new ArrayList<>();
        int deleteFail = 0;

        // Called with null rather than a list of items.
        MediaActions.removeFromRecycleList(null);
        // delete local trash
        for (LocalMedia media : model.getTrashedMedia()) {
            deleteSourceIds.add(media.localId);
            File file = new File(media.path);
            // File.delete returns false when the file is missing or cannot be removed, and each
            // such case adds one to the emitted count while its id is still queued; e.g. 3 trashed
            // items with 1 missing file emit 1.
            if (!file.delete()) {
                deleteFail++;
            }
        }
        api.purgeDeletedMedia(remoteIds, 1);
        model.removeTrashedMedia(deleteSourceIds);
        subscriber.onNext(deleteFail);
        subscriber.onCompleted();
    }
}
