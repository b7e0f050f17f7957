/*
 * Maps each cursor row to the long in its first column, which is the local_id that getColumns
 * names, for callers that need only media ids.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.util.CursorMapper;

final class LocalIdRowMapper extends CursorMapper<Long> {

    @Override
    public Long mapRow(Cursor cursor) {
        return readLocalId(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[]{
                "local_id",
        };
    }

    public Long readLocalId(Cursor cursor) {
        return cursor.getLong(0);
    }

}
