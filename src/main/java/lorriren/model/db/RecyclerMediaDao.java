/*
 * Manages recycler_media, a table that holds copies of LocalMedia rows. insertCopy writes a copy
 * that points at the recycled file and stamps created_at with the current time. listExpired later
 * selects copies whose created_at is more than 30 days old, and removeByIds deletes rows by
 * local_id. Rows are mapped back through mediaMapper, newest generated_at first.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.util.Pair;
import android.text.format.DateUtils;

import lorriren.model.db2.BaseTable;
import lorriren.model.data.LocalMedia;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;

import java.util.Collection;
import java.util.List;

public class RecyclerMediaDao extends BaseTable {

    final protected static CursorMapper<LocalMedia> mediaMapper = new MediaCursorMapper();

    private final static CursorMapper<Pair<Long, Integer>> syncStateMapper = new SyncStateCursorMapper();

    public RecyclerMediaDao() {
        super("recycler_media");
    }

    public List<LocalMedia> listAll(SQLiteDatabase db) {
        final String[] columns = mediaMapper.getColumns();
        final Cursor cursor = db.query(tableName, columns, null, null, null, null, "generated_at DESC");
        return mediaMapper.mapAll(cursor);
    }

    public void removeByIds(SQLiteDatabase db, Collection<Long> ids) {
        for (Long localId : ids) {
            final SqlQuery query = SqlQuery.whereLong("local_id", localId).build();
            db.delete(tableName, query.getSelection(), query.getSelectionArgs());
        }
    }

    public void insertCopy(SQLiteDatabase db, LocalMedia media, String recyclePath) {
        final ContentValues values = new ContentValues();

        values.clear();
        values.put("md5", media.md5);
        values.put("generated_at", media.generatedAt);
        values.put("local_id", media.localId);
        // local_path takes the recycle location while source_path keeps the media's former path,
        // so the copy records both.
        values.put("local_path", recyclePath);
        // created_at is the time of recycling, not the media's own creation time, and listExpired
        // counts its 30 days from here.
        values.put("created_at", System.currentTimeMillis());
        values.put("taken_at", media.takenAt);
        values.put("source_path", media.path);
        values.put("size", media.fileSize);
        values.put("format", media.format);
        values.put("latitude", media.latitude);
        values.put("longitude", media.longitude);
        values.put("location", media.location);
        values.put("duration", media.duration);
        values.put("sync_state", media.syncState);
        values.put("sync_priority", media.syncPriority);
        values.put("fail_type", media.failType);
        values.put("fail_info", media.failInfo);
        // local_id is this table's primary key, so recycling the same media twice keeps the first
        // copy unchanged; secret and original_local_path are not written, so they take the schema
        // defaults of 0 and null.
        db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public List<LocalMedia> listExpired(SQLiteDatabase db) {
        // 30 * DAY_IN_MILLIS is 2,592,000,000 ms, computed as a long; the test is strict, so a row
        // created exactly at the cutoff is not yet expired.
        final String selection = "created_at < " + (System.currentTimeMillis() - 30 * DateUtils.DAY_IN_MILLIS);
        final Cursor cursor = db.query(tableName, mediaMapper.getColumns(), selection, null, null, null, "generated_at DESC");
        return mediaMapper.mapAll(cursor);
    }

}
