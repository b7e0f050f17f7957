/*
 * Keeps an in-memory copy of the local_media table, keyed by local id, in front of LocalMediaDao.
 * Every public method except removeByPath first calls ensureLoaded, which fills the map from the
 * table on first use; a null map means it has not been loaded yet. Lookups by md5, size or sync
 * state ask the DAO for an id and then return the cached object, treating id 0 as no match. Writes
 * change the cached object when it is present and then the table row, so both hold the same
 * values. removeByPath instead drops the whole map, so the next call reloads it.
 */
package lorriren.model.db;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.MediaTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LocalMediaCache {

    private LocalMediaDao mediaDao = new LocalMediaDao();
    /**
     * Null until loadCache runs, and null again after removeByPath; the keys are local ids, and
     * valueAt walks them in ascending key order.
     */
    private LongSparseArray<LocalMedia> mediaById;

    /**
     * Builds a new list in ascending local_id order, but the LocalMedia objects are the cached
     * ones, so changing them changes the cache too.
     */
    public List<LocalMedia> loadAll(SQLiteDatabase db) {
        ensureLoaded(db);
        final int size = this.mediaById.size();
        final List<LocalMedia> list = new ArrayList<>(this.mediaById.size());
        for (int i = 0; i < size; i++) {
            list.add(this.mediaById.valueAt(i));
        }
        return list;
    }

    public List<LocalMedia> listSyncable(SQLiteDatabase db) {
        ensureLoaded(db);
        final int size = mediaById.size();
        final List<LocalMedia> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            LocalMedia media = mediaById.valueAt(i);
            // Keeps only entries whose syncState passes MediaTypes.isValidType; the order is still
            // ascending local_id.
            if (!MediaTypes.isValidType(media.syncState)) {
                continue;
            }
            list.add(media);
        }
        return list;
    }

    public List<LocalMedia> listByFlag(SQLiteDatabase db, boolean selected) {
        ensureLoaded(db);
        final int size = mediaById.size();
        final List<LocalMedia> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            LocalMedia media = mediaById.valueAt(i);
            // Entries whose deleted flag differs from selected are skipped, so true returns only
            // deleted entries and false returns only the others, both also filtered by
            // isValidType.
            if (media.deleted != selected) {
                continue;
            }
            if (!MediaTypes.isValidType(media.syncState)) {
                continue;
            }
            list.add(media);
        }
        return list;
    }

    public long count(SQLiteDatabase db) {
        ensureLoaded(db);
        // This is the number of cached entries, while countRecognized below asks the table for
        // rows whose cv_id is not 0.
        return this.mediaById.size();
    }

    public long countRecognized(SQLiteDatabase db) {
        ensureLoaded(db);
        return mediaDao.countAll(db);
    }

    @Nullable
    public LocalMedia getById(SQLiteDatabase db, long localId) {
        ensureLoaded(db);
        return this.mediaById.get(localId);
    }

    @Nullable
    public LocalMedia getByMd5(SQLiteDatabase db, String md5) {
        ensureLoaded(db);
        // The id comes from the table and the object from the map; an id of 0, or an id with no
        // cached entry, gives null.
        long id = mediaDao.findIdByMd5(db, md5);
        return (id == 0) ? null : this.mediaById.get(id);
    }

    public LocalMedia getByFile(SQLiteDatabase db, CloudMedia file) {
        ensureLoaded(db);
        // Matches on file size only; if several rows share that size, the row the query returns
        // first is used.
        long id = mediaDao.findIdBySize(db, file);
        return (id == 0) ? null : this.mediaById.get(id);
    }

    @Nullable
    public LocalMedia findNextPending(SQLiteDatabase db) {
        ensureLoaded(db);
        // The DAO does the choosing: among rows in sync_state 0, the highest sync_priority wins,
        // then the newest generated_at.
        long id = mediaDao.findNextPendingId(db);
        return (id == 0) ? null : this.mediaById.get(id);
    }

    @Nullable
    public LocalMedia findNextFailed(SQLiteDatabase db) {
        ensureLoaded(db);
        // Uses the same ordering rules, applied to rows in sync_state 10.
        long id = mediaDao.findNextFailedId(db);
        return (id == 0) ? null : this.mediaById.get(id);
    }

    @Nullable
    public LocalMedia findNextPendingWithCvId(SQLiteDatabase db) {
        ensureLoaded(db);
        // Picks a row in sync_state 0 whose cv_id is 0, using the same ordering.
        long id = mediaDao.findNextPendingWithCvId(db);
        return (id == 0) ? null : this.mediaById.get(id);
    }

    public void addMedia(SQLiteDatabase db, @NonNull LocalMedia media) {
        ensureLoaded(db);
        // put replaces any cached entry with the same localId, while the DAO insert skips a
        // conflicting row and leaves the stored row as it was.
        this.mediaById.put(media.localId, media);
        mediaDao.insert(db, media);
    }

    public void updateMd5(SQLiteDatabase db, long localId, String md5) {
        ensureLoaded(db);
        final LocalMedia media = this.mediaById.get(localId);
        // An id that is not cached still has its table row updated below.
        if (media != null) {
            media.md5 = md5;
        }
        mediaDao.updateMd5(db, localId, md5);
    }

    public void updateCvId(SQLiteDatabase db, long localId, long cvId) {
        ensureLoaded(db);
        final LocalMedia media = this.mediaById.get(localId);
        if (media != null) {
            media.cvId = cvId;
        }
        mediaDao.updateCvId(db, localId, cvId);
    }

    public void updateSyncFailure(SQLiteDatabase db, long localId, int syncState, int failType, String failInfo) {
        ensureLoaded(db);
        final LocalMedia media = this.mediaById.get(localId);
        if (media != null) {
            media.syncState = syncState;
            media.failType = failType;
            media.failInfo = failInfo;
        }
        mediaDao.updateSyncFailure(db, localId, syncState, failType, failInfo);
    }

    public void updateSyncPriority(SQLiteDatabase db, long localId, int syncPriority) {
        ensureLoaded(db);
        final LocalMedia media = this.mediaById.get(localId);
        if (media != null) {
            media.syncPriority = syncPriority;
        }
        mediaDao.updateSyncPriority(db, localId, syncPriority);
    }

    public int resetPendingState(SQLiteDatabase db) {
        ensureLoaded(db);
        final int size = this.mediaById.size();
        for (int i = 0; i < size; i++) {
            LocalMedia media = this.mediaById.valueAt(i);
            // State 4 entries go back to 0 in memory; the value returned is the number of table
            // rows the DAO changed, not a count of cached entries.
            if (media.syncState == 4) {
                media.syncState = 0;
            }
        }
        return mediaDao.resetSyncStateFromState4(db);
    }

    public int resetFailedState(SQLiteDatabase db) {
        ensureLoaded(db);
        final int size = this.mediaById.size();
        for (int i = 0; i < size; i++) {
            LocalMedia media = this.mediaById.valueAt(i);
            // Does the same for state 5; resetPendingSyncState clears the state 5 rows in the
            // table, so memory and table agree.
            if (media.syncState == 5) {
                media.syncState = 0;
            }
        }
        return mediaDao.resetPendingSyncState(db);
    }

    public void removeByIds(SQLiteDatabase db, Collection<Long> ids) {
        ensureLoaded(db);
        // Removing an id that is not cached leaves the map unchanged; each id is still deleted
        // from the table.
        for (long localId : ids) {
            this.mediaById.remove(localId);
        }
        mediaDao.deleteByIds(db, ids);
    }

    public void removeByPath(SQLiteDatabase db, String path) {
        // Rather than finding the matching entries, the whole map is dropped, and the next call
        // reloads everything from the table.
        mediaDao.deleteByPath(db, path);
        this.mediaById = null;
    }

    private void ensureLoaded(SQLiteDatabase db) {
        if (!isLoaded()) {
            loadCache(db);
        }
    }

    private void loadCache(SQLiteDatabase db) {
        // Starts with room for 1024 entries; the DAO returns rows sorted by local_id, so each
        // append lands at the end without a search.
        this.mediaById = new LongSparseArray<>(1024);
        List<LocalMedia> medias = mediaDao.loadAll(db);
        for (LocalMedia media : medias) {
            this.mediaById.append(media.localId, media);
        }
    }

    private boolean isLoaded() {
        return this.mediaById != null;
    }

}
