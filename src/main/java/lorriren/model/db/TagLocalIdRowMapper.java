/*
 * Maps each cursor row to a pair with tag_id first and local_id second, read by positions 0 and 1
 * in getColumns order; LocalMediaTagDao holds an instance.
 */
package lorriren.model.db;

import android.database.Cursor;
import android.support.v4.util.Pair;

import lorriren.model.util.CursorMapper;

final class TagLocalIdRowMapper extends CursorMapper<Pair<Long, Long>> {

    @Override
    public Pair<Long, Long> mapRow(Cursor cursor) {
        return readTagLocalPair(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[]{
                "tag_id",
                "local_id",
        };
    }

    public Pair<Long, Long> readTagLocalPair(Cursor cursor) {
        return Pair.create(
                cursor.getLong(0),
                cursor.getLong(1)
        );
    }

}
