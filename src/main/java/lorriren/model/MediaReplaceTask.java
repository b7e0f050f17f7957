/*
 * Transaction callback for MediaStore2.replaceMediaList: writes the users through
 * UserDao.saveWithContact, then puts each into the store's cache by id. The cache is only touched
 * if the DAO call does not throw.
 */
package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

import lorriren.model.data.User;

import java.util.List;

class MediaReplaceTask implements rx.functions.Action1<SQLiteDatabase> {

    final MediaStore2 owner;
    final List      medias;

    MediaReplaceTask(MediaStore2 owner, List medias) {
        this.owner = owner;
        this.medias = medias;
    }

    @Override
    public void call(SQLiteDatabase db) {
        run(db);
    }

    public void run(SQLiteDatabase db) {
        owner.mediaDao.saveWithContact(db, medias);
        for (User media : (List<User>) medias) {
            owner.mediaCache.put(media.id, media);
        }
    }
}
