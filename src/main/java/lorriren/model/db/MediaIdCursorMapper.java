/*
 * Maps each row to a Long taken from the single media_id column, for the sets and first ids that
 * CloudMediaTagDao reads.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.util.CursorMapper;

final class MediaIdCursorMapper extends CursorMapper {

    @Override
    public Object mapRow(Cursor cursor) {
        return readMediaId(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[] {
                "media_id"
        };
    }

    public Long readMediaId(Cursor cursor) {
        // Reads position 0, so the query must select media_id first.
        return cursor.getLong(0);
    }
}
