/*
 * Stores User records in the local database behind an in-memory LRU cache keyed by id. Reads check
 * the cache first and fill it from database hits; list writes go through runInTransaction with
 * MediaUpsertTask or MediaReplaceTask, which refresh the cache, and then dataChanged fires. Every
 * public method synchronizes on the store, so cache and database updates do not interleave.
 */
package lorriren.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.LruCache;

import lorriren.model.data.User;
import lorriren.model.db.CloudDatabaseHolder;
import lorriren.model.db.UserDao;

import solid.e.CollectionUtils;

import java.util.List;

public final class MediaStore2 extends BaseModel {

    /**
     * Capacity is 500 entries, since LruCache counts each entry as one unless sizeOf is
     * overridden.
     */
    final LruCache<Long, User> mediaCache;

    private final CloudDatabaseHolder dbHelper;
    final         UserDao           mediaDao;

    /**
     * Emits after each write method, whether or not its transaction committed.
     */
    public rx.subjects.PublishSubject<Void> dataChanged = rx.subjects.PublishSubject.create();

    public MediaStore2(CloudDatabaseHolder dbHelper) {
        this.dbHelper = dbHelper;

        mediaCache = new LruCache<>(500);
        mediaDao = new UserDao();
    }

    @Nullable
    public synchronized User getFromCache(long mediaId) {
        return mediaCache.get(mediaId);
    }

    @Nullable
    public synchronized User getMedia(long mediaId) {
        User media = mediaCache.get(mediaId);
        if (media == null) {
            media = mediaDao.getById(dbHelper.getDatabase(), mediaId);
            // Misses are not cached, so an id absent from the database queries it again on every
            // call.
            if (media != null) {
                mediaCache.put(mediaId, media);
            }
        }
        return media;
    }

    @NonNull
    public synchronized List<User> loadAllMedia() {
        List<User> medias = mediaDao.listAll(dbHelper.getDatabase());
        for (User media : medias) {
            mediaCache.put(media.id, media);
        }
        return medias;
    }

    @NonNull
    public synchronized List<User> getMediaByIds(List<Long> mediaIds) {
        // Bypasses the cache in both directions.
        return mediaDao.listByIds(dbHelper.getDatabase(), mediaIds);
    }

    public synchronized void saveMedia(@NonNull User media) {
        saveMediaList(CollectionUtils.asList(new User[]{media}));
    }

    public synchronized void saveMediaList(@NonNull List<User> medias)  {
        runInTransaction(dbHelper.getDatabase(), new MediaUpsertTask(this, medias));
        dataChanged.onNext((Void) null);
    }

    @NonNull
    public synchronized List<User> getAllMedia()  {
        return mediaDao.listContacts(dbHelper.getDatabase());
    }

    @NonNull
    public synchronized void replaceMedia(@NonNull User media) {
        replaceMediaList(CollectionUtils.asList(new User[]{media}));
    }

    public synchronized void replaceMediaList(@NonNull List<User> medias) {
        runInTransaction(dbHelper.getDatabase(), new MediaReplaceTask(this, medias));
        dataChanged.onNext((Void) null);
    }

    /**
     * Clears the contact flag in the database via removeContacts and on any cached copy, outside
     * any transaction.
     */
    public synchronized void markNotDeleted(List<Long> mediaIds) {
        mediaDao.removeContacts(dbHelper.getDatabase(), mediaIds);
        for (long mediaId : mediaIds) {
            User media = mediaCache.get(mediaId);
            if (media != null) {
                media.contact = false;
            }
        }
        dataChanged.onNext((Void) null);
    }

    public synchronized void updateTimestamps(List<User> newAccessMedia)  {
        if (newAccessMedia != null) {
            long ts = System.currentTimeMillis();
            // Example: three users get one shared timestamp; saveMediaList then writes them and
            // replaces their cache entries with these objects. A null list writes nothing and
            // emits no event.
            for (User media : newAccessMedia) {
                media.accessTime = ts;
                User cachedMedia = mediaCache.get(media.id);
                if (cachedMedia != null) {
                    cachedMedia.accessTime = ts;
                }
            }
            saveMediaList(newAccessMedia);
        }
    }
}
