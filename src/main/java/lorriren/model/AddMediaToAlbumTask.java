/*
 * Action for runInTransaction that, for each Long id in its list, calls the media-album store's
 * removeTag with that id and albumId. call casts its argument to SQLiteDatabase, so any other
 * value throws ClassCastException.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

class AddMediaToAlbumTask implements rx.functions.Action1 {
    final MediaRepository repository;
    final List mediaIds;
    final long albumId;

    AddMediaToAlbumTask(MediaRepository repo, List list, long newTagId) {
        repository = repo;
        mediaIds = list;
        albumId = newTagId;
    }

    @Override
    public void call(Object value) {
        addToAlbum((SQLiteDatabase) value);
    }

    public void addToAlbum(SQLiteDatabase database) {
        for (Long item : (List<Long>) mediaIds) {
            repository.mediaAlbumStore.removeTag(repository.dbProvider.getDatabase(), item, albumId);
        }
    }
}
