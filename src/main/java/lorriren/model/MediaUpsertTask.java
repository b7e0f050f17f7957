/*
 * Transaction callback for MediaStore2.saveMediaList: saves the list via UserDao.save, then caches
 * each user by id so later getMedia calls skip the database; a throwing save leaves the cache
 * untouched.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import lorriren.model.data.User;

import java.util.List;

class MediaUpsertTask implements rx.functions.Action1<SQLiteDatabase> {

    final MediaStore2 owner;
    final List        medias;

    MediaUpsertTask(MediaStore2 owner, List medias) {
        this.owner = owner;
        this.medias = medias;
    }

    @Override
    public void call(SQLiteDatabase db) {
        run(db);
    }

    public void run(SQLiteDatabase db) {
        owner.mediaDao.save(db, medias);
        for (User media : (List<User>) medias) {
            owner.mediaCache.put(media.id, media);
        }
    }
}
