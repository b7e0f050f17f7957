/*
 * Restores trashed media from a caller-given list and emits a count of items that were not
 * restored. Cloud items are gathered by id and recovered through one API call. Local items are
 * copied from their trash path back to their source path, announced to the media scanner and
 * removed from the trash. If any cloud item was sent, a recovery sync trigger is raised
 * afterwards.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NMediaStatus;
import lorriren.util.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class RecoverMediaAction implements OnSubscribe {
    final List items;
    final LorrirenApi api;
    final MediaRepository model;
    final StreamSpirit tracker;

    RecoverMediaAction(List items, LorrirenApi api, MediaRepository model, StreamSpirit tracker) {
        this.items = items;
        this.api = api;
        this.model = model;
        this.tracker = tracker;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super Integer> subscriber) {
        Collection<Long> toDeleteTrash = new ArrayList<>();
        List<Long> toUntrash = new ArrayList<>();
        // Set as soon as one cloud item is queued, even if the API later reports a failure for it.
        boolean recoveredFromTrash = false;

        App app = App.getInstance();
        // Counts items not restored: local items whose source path already exists plus cloud items
        // returned with a non-zero status code.
        int deleted = 0;
        MediaActions.removeFromRecycleList(items);
        for (Object o : items) {
            Media media = (Media) o;
            if (media instanceof CloudMedia) {
                CloudMedia cm = (CloudMedia) media;
                toUntrash.add(cm.id);
                recoveredFromTrash = true;
            } else if (media instanceof LocalMedia) {
                LocalMedia lm = (LocalMedia) media;
                File srcFile = new File(lm.sourcePath);
                // An existing file at the source path is never overwritten; the item is counted
                // and stays in the trash; e.g. 3 local items with 1 existing source give a count
                // of 1 and 2 copies.
                if (srcFile.exists()) {
                    deleted++;
                    continue;
                }
                File localFile = new File(lm.path);
                // The trash copy is deleted only after the copy and the scan broadcast, so an
                // exception thrown by the copy leaves the trash file in place.
                solid.e.FileOps.copyFile(localFile, srcFile);
                MediaScanner.broadcastScan(app, srcFile);
                localFile.delete();
                toDeleteTrash.add(lm.localId);
            }
        }
        // Called even when toUntrash is empty; each returned status with a non-zero code adds one
        // to the count.
        NMediaStatus[] statusList = api.recoverDeletedMedia(toUntrash).data;
        if (statusList != null) {
            for (NMediaStatus ms : statusList) {
                if (ms.code != 0) {
                    deleted++;
                }
            }
        }
        // Only local items that were actually copied back have their ids in this collection.
        model.removeTrashedMedia(toDeleteTrash);
        if (recoveredFromTrash) {
            tracker.onUserTrigger(SyncTrigger.USER_RECOVERY_MEDIA);
        }

        subscriber.onNext(deleted);
        subscriber.onCompleted();
    }
}
