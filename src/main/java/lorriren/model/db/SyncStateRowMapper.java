/*
 * Maps each cursor row to a pair of local_id and sync_state, read by positions 0 and 1 in the
 * order getColumns lists them; LocalMediaDao holds an instance.
 */
package lorriren.model.db;

import android.database.Cursor;
import android.support.v4.util.Pair;

import lorriren.model.util.CursorMapper;

final class SyncStateRowMapper extends CursorMapper<Pair<Long, Integer>> {

    @Override
    public Pair<Long, Integer> mapRow(Cursor cursor) {
        return readSyncState(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[]{
                "local_id",
                "sync_state",
        };
    }

    public Pair<Long, Integer> readSyncState(Cursor cursor) {
        return Pair.create(
                cursor.getLong(0),
                cursor.getInt(1)
        );
    }

}
