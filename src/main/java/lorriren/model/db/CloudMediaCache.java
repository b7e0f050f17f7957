/*
 * Keeps an in-memory copy of the cloud_media rows, keyed by media id, and writes every change to
 * both the copy and the database through CloudMediaDao. Each public method first calls
 * ensureLoaded, so the first call with any database reads all rows once. Later calls serve
 * listing, counting and lookups by id from the copy. Lookups by size or md5 ask the database for
 * an id and then return the cached object for that id. The copy is never reloaded, so rows written
 * to the table without going through this class are not seen here.
 */
package lorriren.model.db;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class CloudMediaCache {

    private CloudMediaDao dao;
    /**
     * Null until the first load, and its null state is the only loaded flag. Keys are media ids,
     * so get and remove are binary searches over sorted keys.
     */
    private LongSparseArray<CloudMedia> cache;

    public CloudMediaCache() {
        dao = new CloudMediaDao();
    }

    @NonNull
    public List<CloudMedia> listAll(SQLiteDatabase db) {
        ensureLoaded(db);
        int N = cache.size();
        List<CloudMedia> result = new ArrayList<>(cache.size());
        // Values come out in ascending id order because LongSparseArray keeps its keys sorted.
        for (int i = 0; i < N; i++) {
            result.add(cache.valueAt(i));
        }
        return result;
    }

    @NonNull
    public List<CloudMedia> listBySecret(SQLiteDatabase db, boolean secret) {
        ensureLoaded(db);
        int N = cache.size();
        List<CloudMedia> result = new ArrayList<>(N);
        for (int i = 0; i < N; i++) {
            CloudMedia media = cache.valueAt(i);
            // Compares the deleted field, which the mapper fills from the secret column, so
            // secret=true returns the media whose secret column was 1.
            if (media.deleted == secret) {
                result.add(media);
            }
        }
        return result;
    }

    public int count(SQLiteDatabase db) {
        ensureLoaded(db);
        return cache.size();
    }

    @Nullable
    public CloudMedia findBySize(SQLiteDatabase db, @NonNull LocalMedia media) {
        ensureLoaded(db);
        long id = dao.findIdBySize(db, media);
        // An id of 0 is the dao's not-found value and gives null; a found id with no cached entry
        // also gives null from get.
        return (id == 0) ? null : cache.get(id);
    }

    @Nullable
    public CloudMedia findByMd5(SQLiteDatabase db, @NonNull String md5) {
        ensureLoaded(db);
        long id = dao.findIdByMd5(db, md5);
        return (id == 0) ? null : cache.get(id);
    }

    @Nullable
    public CloudMedia findById(SQLiteDatabase db, long id) {
        ensureLoaded(db);
        return cache.get(id);
    }

    public void save(SQLiteDatabase db, @NonNull CloudMedia media) {
        ensureLoaded(db);
        // put replaces any cached entry with the same id, and the dao then updates or inserts the
        // row.
        cache.put(media.id, media);
        dao.save(db, media);
    }

    public void setSecret(SQLiteDatabase db, long id, boolean value) {
        ensureLoaded(db);
        CloudMedia cloudMedia = cache.get(id);
        // Only a cached object is changed; the database row is updated either way.
        if (cloudMedia != null) {
            cloudMedia.deleted = value;
        }
        dao.setSecret(db, id, value);
    }

    public void delete(SQLiteDatabase db, long id) {
        ensureLoaded(db);
        // Removing an id that is not cached does nothing, and the delete then matches no rows.
        cache.remove(id);
        dao.delete(db, id);
    }

    private void ensureLoaded(SQLiteDatabase db) {
        if (!isLoaded()) {
            load(db);
        }
    }

    private void load(SQLiteDatabase db) {
        // 1024 is only the starting capacity; the array grows past it.
        cache = new LongSparseArray<>(1024);
        List<CloudMedia> all = dao.listAll(db);
        for (CloudMedia media : all) {
            // append is cheap here because dao.listAll orders by id, so each key is larger than
            // the one before.
            cache.append(media.id, media);
        }
    }

    private boolean isLoaded() {
        return cache != null;
    }
}
