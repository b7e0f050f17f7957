package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs inside runInTransaction. It adds mediaIds to streamId under the current user id from
 * owner's accountProvider.
 */
class MediaDeleteTask implements rx.functions.Action1<SQLiteDatabase> {

    final StreamManager owner;
    final long        streamId;
    final long[]      mediaIds;

    MediaDeleteTask(StreamManager owner, long streamId, long[] mediaIds) {
        this.owner = owner;
        this.streamId = streamId;
        this.mediaIds = mediaIds;
    }

    @Override
    public void call(SQLiteDatabase db) {
        run(db);
    }

    public void run(SQLiteDatabase db) {
        // The handle passed in is not used; the DAO gets the user id and ids directly.
        owner.streamIdDao.addMediaIds(owner.accountProvider.getUserId(), streamId, mediaIds);
    }
}
