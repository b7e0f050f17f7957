/*
 * Maps a row of local_id and sync_state to an id and state pair, read at indexes 0 and 1 in the
 * order getColumns lists them.
 */
package lorriren.model.db;

import android.database.Cursor;
import android.support.v4.util.Pair;

import lorriren.model.util.CursorMapper;

final class SyncStateCursorMapper extends CursorMapper {
    @Override public Object mapRow(Cursor cursor) {
        return readSyncState(cursor);
    }

    @Override public String[] getColumns() {
        return new String[] {
            "local_id",
            "sync_state"
        };
    }

    public Pair<Long, Integer> readSyncState(Cursor cursor) {
        long id = cursor.getLong(0);
        int syncState = cursor.getInt(1);
        return Pair.create(id, syncState);
    }
}
