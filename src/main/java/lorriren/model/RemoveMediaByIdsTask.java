/*
 * For each given local media id, removes its album tags and its trash-link row, then deletes all
 * the local rows in one removeByIds call. MediaRepository.removeMediaByIds runs it through
 * runInTransaction.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

class RemoveMediaByIdsTask implements rx.functions.Action1 {
    final MediaRepository repository;
    final Collection mediaIds;

    RemoveMediaByIdsTask(MediaRepository repo, Collection collection) {
        repository = repo;
        mediaIds = collection;
    }

    @Override
    public void call(Object value) {
        removeByIds((SQLiteDatabase) value);
    }

    public void removeByIds(SQLiteDatabase database) {
        for (Long item : (Collection<Long>) mediaIds) {
            // Unboxing throws NullPointerException on a null id in the collection.
            long mediaId = item;
            repository.mediaAlbumStore.removeAllTags(repository.dbProvider.getDatabase(), mediaId);
            repository.mediaTrashStore.deleteByLocalMediaId(repository.dbProvider.getDatabase(), mediaId);
        }
        repository.localMediaStore.removeByIds(repository.dbProvider.getDatabase(), mediaIds);
    }
}
