package lorriren.model;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs inside runInTransaction. It links the local mediaIds to streamId in the session database,
 * so the upload worker adds them to the stream once they are uploaded.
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
        owner.streamIdDao.insertLocalMedia(db, streamId, mediaIds);
    }
}
