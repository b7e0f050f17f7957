/*
 * Action that MediaRepository.removeCloudMedia runs through runInTransaction. For each listed
 * cloud media id it deletes the cloud media row, the id's attribute tags and its sync record.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

class DeleteMediaTask implements rx.functions.Action1 {
    final MediaRepository repository;
    final List mediaIds;

    DeleteMediaTask(MediaRepository repo, List list) {
        repository = repo;
        mediaIds = list;
    }

    @Override
    public void call(Object value) {
        deleteMedia((SQLiteDatabase) value);
    }

    public void deleteMedia(SQLiteDatabase database) {
        for (Long item : (List<Long>) mediaIds) {
            // The three deletes run once per id, in this order. An empty list does nothing.
            repository.cloudMediaStore.delete(repository.dbProvider.getDatabase(), item);
            repository.mediaAttrStore.deleteByMedia(repository.dbProvider.getDatabase(), item);
            repository.cloudSyncStore.deleteByMediaId(repository.dbProvider.getDatabase(), item);
        }
    }
}
