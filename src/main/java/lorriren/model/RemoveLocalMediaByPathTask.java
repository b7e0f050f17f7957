/*
 * Deletes every local media whose parent directory is one of the given folder paths, along with
 * its album tags and trash links. MediaRepository.removeLocalMediaByPath runs it through
 * runInTransaction.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import lorriren.model.data.LocalMedia;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import solid.e.StoragePathUtils;

class RemoveLocalMediaByPathTask implements rx.functions.Action1 {
    final MediaRepository repository;
    final Set paths;

    RemoveLocalMediaByPathTask(MediaRepository repo, Set set) {
        repository = repo;
        paths = set;
    }

    @Override
    public void call(Object value) {
        removeByPath((SQLiteDatabase) value);
    }

    public void removeByPath(SQLiteDatabase database) {
        // All local rows are loaded and filtered in memory. The test is Set.contains on the item's
        // parent path, so it needs an exact string match.
        List<LocalMedia> allMedia = repository.localMediaStore.loadAll(repository.dbProvider.getDatabase());
        Set<Long> localIds = new HashSet<>();
        for (LocalMedia item : allMedia) {
            if (paths.contains(StoragePathUtils.getParentPath(item.path))) {
                localIds.add(item.localId);
                repository.mediaAlbumStore.removeAllTags(repository.dbProvider.getDatabase(), item.localId);
                repository.mediaTrashStore.deleteByLocalMediaId(repository.dbProvider.getDatabase(), item.localId);
            }
        }
        // Tags and trash links are cleared per item inside the loop; the rows are removed in one
        // batch at the end, and an empty id set is still passed.
        repository.localMediaStore.removeByIds(repository.dbProvider.getDatabase(), localIds);
    }
}
