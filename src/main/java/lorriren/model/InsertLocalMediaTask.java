/*
 * Inserts a batch of local media. For each item it first sets syncState by whether the cloud cache
 * holds a record that findBySize matches: 10 on a hit, 0 otherwise. It then stores the item and,
 * when its folder resolves to a nonzero tag id, links it to that folder album.
 * MediaRepository.insertLocalMedia runs it through runInTransaction and notifies listeners
 * afterwards.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;

import java.util.List;

import solid.e.Logger;

class InsertLocalMediaTask implements rx.functions.Action1 {
    final MediaRepository repository;
    final List localMedia;

    InsertLocalMediaTask(MediaRepository repo, List list) {
        repository = repo;
        localMedia = list;
    }

    @Override
    public void call(Object value) {
        insert((SQLiteDatabase) value);
    }

    public void insert(SQLiteDatabase database) {
        for (LocalMedia item : (List<LocalMedia>) localMedia) {
            // findBySize receives the whole local item; a null result means no cloud candidate was
            // found.
            CloudMedia tempCloudMedia = repository.cloudMediaStore.findBySize(database, item);
            if (tempCloudMedia != null) {
                // a matching cloud copy may already exist
                item.syncState = 10;
                if (Logger.isDebugEnabled()) {
                    Logger.debug(MediaRepository.TAG, "insert local media maybe cloud " + item.localId
                            + ", " + item.generatedAt);
                }
            } else {
                // syncState 0 marks "no size match". SaveCloudMediaTask only file-matches local items
                // with syncState 0 and no md5.
                item.syncState = 0;
                if (Logger.isDebugEnabled()) {
                    Logger.debug(MediaRepository.TAG, "insert local media local " + item.localId
                            + ", " + item.generatedAt);
                }
            }

            // syncState is assigned before addMedia, so the stored row carries the value chosen
            // above.
            repository.localMediaStore.addMedia(database, item);
            // A resolved id of 0 means no folder tag, so the item gets no album link. Otherwise
            // setTagsForMedia gets a one-element array holding only the folder tag id.
            long parentId = LocalMedia.resolveFolderId(repository.pathManager, item);
            if (parentId != 0) {
                long[] tags = {parentId};
                repository.mediaAlbumStore.setTagsForMedia(database, item.localId, tags);
            }
        }
    }
}
