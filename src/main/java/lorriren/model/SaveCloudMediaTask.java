/*
 * Saves a batch of cloud media and reconciles each item with the local table. An md5 match updates
 * that local item's status. Otherwise, an unhashed local item with syncState 0 that getByFile
 * matches gets status 10 and cvId -3. Every cloud item is then saved with its face-id tags and its
 * sync record. If any local row changed, the repository's full local list is republished once
 * after the loop.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;

import java.util.List;

class SaveCloudMediaTask implements rx.functions.Action1 {
    final MediaRepository repository;
    final List cloudMedia;

    SaveCloudMediaTask(MediaRepository repo, List list) {
        repository = repo;
        cloudMedia = list;
    }

    @Override
    public void call(Object value) {
        saveCloud((SQLiteDatabase) value);
    }

    public void saveCloud(SQLiteDatabase database) {
        boolean mediaChanged = false;
        for (CloudMedia item : (List<CloudMedia>) cloudMedia) {
            LocalMedia localMedia = repository.localMediaStore.getByMd5(database, item.md5);
            if (localMedia != null) {
                // Example: a cloud item with a non-empty originalFid gives status 2; an empty or
                // null one gives 0.
                int status = TextUtils.isEmpty(item.originalFid) ? 0 : 2;
                repository.localMediaStore.updateSyncFailure(database, localMedia.localId,
                        status, 0, "");
                mediaChanged = true;
            } else {
                // no md5 match: fall back to a file match of a still unhashed local item
                LocalMedia localMatch = repository.localMediaStore.getByFile(database, item);
                if (localMatch != null && TextUtils.isEmpty(localMatch.md5) && localMatch.syncState == 0) {
                    repository.localMediaStore.updateSyncFailure(database, localMatch.localId,
                            10, 0, "");
                    repository.localMediaStore.updateCvId(database, localMatch.localId,
                            -3L);
                    mediaChanged = true;
                }
            }
            // These three writes run for every cloud item, whether or not a local match was found.
            repository.cloudMediaStore.save(database, item);
            repository.mediaAttrStore.replaceTags(database, item.id, item.faceIds);
            repository.cloudSyncStore.updateMedia(database, item);
        }
        // One publish per batch, however many local rows were updated.
        if (mediaChanged) {
            repository.mediaListState.onFullUpdate(repository.getLocalMedia());
            repository.mediaListSubject.onNext(repository.mediaListState);
        }
    }
}
