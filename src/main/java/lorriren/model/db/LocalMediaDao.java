/*
 * Reads and writes the local_media table through SQLiteDatabase, with each method running its own
 * query, update or delete. The single-row lookups project only local_id through idQuery, limit the
 * result to one row, and hand LongQuery 0L as its default; LocalMediaCache treats that default as
 * not found. Full rows are read by LocalMediaRowMapper and written by fillValues, so the column
 * names in both must match the table. The sync-state resets return the number of rows they
 * changed.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.util.Pair;

import lorriren.model.db2.BaseTable;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.LongQuery;
import lorriren.model.util.SqlQuery;
import solid.e.StringUtils;

import java.util.Collection;
import java.util.List;

public class LocalMediaDao extends BaseTable {

    /**
     * Shared by all instances; the order of its getColumns fixes the cursor indices that readMedia
     * uses.
     */
    final protected static CursorMapper<LocalMedia> mediaMapper = new LocalMediaRowMapper();

    private final static CursorMapper<Pair<Long, Integer>> syncStateMapper = new SyncStateRowMapper();
    /**
     * Projects only local_id; 0L is passed to LongQuery as its default value.
     */
    private static final LongQuery idQuery = new LongQuery(new String[]{"local_id"}, 0L);

    public LocalMediaDao() {
        super("local_media");
    }

    public List<LocalMedia> loadAll(SQLiteDatabase db) {
        final String[] columns = mediaMapper.getColumns();
        // Sorted by local_id so that LocalMediaCache can append each row in ascending key order.
        final Cursor cursor = db.query(tableName, columns, null, null, null, null, "local_id");
        return mediaMapper.mapAll(cursor);
    }

    public long countAll(SQLiteDatabase db) {
        // Counts rows with a non-zero cv_id; queryNumEntries runs a COUNT with this where clause
        // and no bound arguments.
        final String where = String.format("%s != 0", "cv_id");
        return DatabaseUtils.queryNumEntries(db, tableName, where);
    }

    public long findIdBySize(SQLiteDatabase db, CloudMedia file) {
        final SqlQuery query = SqlQuery.whereLong("size", file.fileSize).build();
        // Only the size is compared, and no ordering is given, so with several rows of equal size
        // whichever comes first is returned; the final "1" is the LIMIT.
        final Cursor cursor = db.query(tableName, idQuery.getProjection(), query.getSelection(), query.getSelectionArgs(), null, null, null, "1");
        return idQuery.readLong(cursor);
    }

    public long findIdByMd5(SQLiteDatabase db, String md5) {
        final SqlQuery query = SqlQuery.whereString("md5", md5).build();
        final Cursor cursor = db.query(tableName, idQuery.getProjection(), query.getSelection(), query.getSelectionArgs(), null, null, null, "1");
        return idQuery.readLong(cursor);
    }

    public long findNextPendingId(SQLiteDatabase db) {
        final SqlQuery query = SqlQuery.whereInt("sync_state", 0).build();
        // Among rows in sync_state 0, the highest sync_priority wins and ties go to the newest
        // generated_at; for example, priorities 2 and 5 pick the 5, and two rows at 5 pick the
        // later generated_at.
        final Cursor cursor = db.query(tableName, idQuery.getProjection(), query.getSelection(), query.getSelectionArgs(), null, null, "sync_priority DESC, generated_at DESC", "1");
        return idQuery.readLong(cursor);
    }

    public long findNextFailedId(SQLiteDatabase db) {
        final SqlQuery query = SqlQuery.whereInt("sync_state", 10).build();
        // Uses the same ordering, applied to rows in sync_state 10.
        final Cursor cursor = db.query(tableName, idQuery.getProjection(), query.getSelection(), query.getSelectionArgs(), null, null, "sync_priority DESC, generated_at DESC", "1");
        return idQuery.readLong(cursor);
    }

    public long findNextPendingWithCvId(SQLiteDatabase db) {
        final SqlQuery query = SqlQuery
                .whereInt("sync_state", 0)
                .whereLong("cv_id", 0L)
                .build();
        // The selection requires both sync_state 0 and cv_id 0, and the pending ordering above
        // then picks one row.
        final Cursor cursor = db.query(tableName, idQuery.getProjection(), query.getSelection(), query.getSelectionArgs(), null, null, "sync_priority DESC, generated_at DESC", "1");
        return idQuery.readLong(cursor);
    }

    public void insert(SQLiteDatabase db, LocalMedia media) {
        // Uses a fresh ContentValues each time; insertWithValues handles conflicts.
        insertWithValues(db, media, new ContentValues());
    }

    public void deleteByIds(SQLiteDatabase db, Collection<Long> mediaIds) {
        // Runs one DELETE per id; an empty collection deletes nothing.
        for (Long localId : mediaIds) {
            final SqlQuery query = SqlQuery.whereLong("local_id", localId).build();
            db.delete(tableName, query.getSelection(), query.getSelectionArgs());
        }
    }

    public void deleteByPath(SQLiteDatabase db, String path) {
        final SqlQuery query = SqlQuery.whereString("local_path", path).build();
        // Deletes every row whose local_path equals path exactly.
        db.delete(tableName, query.getSelection(), query.getSelectionArgs());
    }

    public void updateSyncPriority(SQLiteDatabase db, long localId, int syncPriority) {
        final SqlQuery query = SqlQuery.whereLong("local_id", localId).build();
        final ContentValues values = new ContentValues();
        values.put("sync_priority", syncPriority);
        db.update(tableName, values, query.getSelection(), query.getSelectionArgs());
    }

    public void updateSyncFailure(SQLiteDatabase db, long localId, int syncState, int failType, String failInfo) {
        final ContentValues values = new ContentValues();
        values.put("sync_state", syncState);
        values.put("fail_type", failType);
        values.put("fail_info", failInfo);
        final SqlQuery query = SqlQuery.whereLong("local_id", localId).build();
        // Changes all three columns in one UPDATE on the row with this local_id; if no row has
        // that id, nothing changes.
        db.update(tableName, values, query.getSelection(), query.getSelectionArgs());
    }

    public void updateCvId(SQLiteDatabase db, long localId, long cvId) {
        final ContentValues values = new ContentValues();
        values.put("cv_id", cvId);
        final SqlQuery query = SqlQuery.whereLong("local_id", localId).build();
        db.update(tableName, values, query.getSelection(), query.getSelectionArgs());
    }

    public void updateMd5(SQLiteDatabase db, long localId, String md5) {
        final ContentValues values = new ContentValues();
        values.put("md5", md5);
        final SqlQuery query = SqlQuery.whereLong("local_id", localId).build();
        db.update(tableName, values, query.getSelection(), query.getSelectionArgs());
    }

    public int resetPendingSyncState(SQLiteDatabase db) {
        // Passing null excludes no ids, so every row in sync_state 5 is set back to 0.
        return resetSyncStateExcept(db, null);
    }

    /**
     * Sets rows in state 5 back to state 0 unless their local_id is in localIds; for example, ids
     * 3 and 7 leave those two rows in state 5 while resetting the rest.
     */
    public int resetSyncStateExcept(SQLiteDatabase db, Collection<Long> localIds) {
        int rowCount = 0;
        final ContentValues values = new ContentValues();
        values.put("sync_state", 0);

        String where = "sync_state = ?";
        // A null or empty collection leaves the clause as the bare state test, so all state 5 rows
        // are reset.
        if (localIds != null && localIds.size() > 0) {
            where += " AND local_id NOT IN (" + StringUtils.join(localIds, ",") + ")";
        }
        // The single ? in where is bound to 5, the state being reset.
        final String[] selectionArgs = new String[]{String.valueOf(5)};
        rowCount += db.update(tableName, values, where, selectionArgs);
        return rowCount;
    }

    public int resetSyncStateFromState4(SQLiteDatabase db) {
        int rowCount = 0;
        final ContentValues values = new ContentValues();
        values.put("sync_state", 0);
        final SqlQuery query = SqlQuery.whereInt("sync_state", 4).build();
        // Moves state 4 rows to 0 and returns how many rows changed.
        rowCount += db.update(tableName, values, query.getSelection(), query.getSelectionArgs());
        return rowCount;
    }

    private void insertWithValues(SQLiteDatabase db, LocalMedia media, ContentValues values) {
        fillValues(media, values);
        // CONFLICT_IGNORE turns a conflicting insert into a no-op, leaving the existing row as it
        // was.
        db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private void fillValues(LocalMedia media, ContentValues values) {
        // Cleared first so that no value from an earlier use stays in the map.
        values.clear();
        values.put("md5", media.md5);
        values.put("generated_at", media.generatedAt);
        values.put("local_id", media.localId);
        values.put("local_path", media.path);
        values.put("created_at", media.createdAt);
        values.put("taken_at", media.takenAt);
        values.put("source_path", media.sourcePath);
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
        // The deleted flag is stored in the secret column as 1 or 0, and readMedia maps 1 back to
        // true; cv_id is not written here, since updateCvId sets it.
        values.put("secret", media.deleted ? 1 : 0);
        values.put("original_local_path", media.originalLocalPath);
    }

}
