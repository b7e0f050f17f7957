/*
 * Maps each grouped row to a pair of tag_id and the number of local ids with that tag, read by
 * position; the count column only makes sense when the query groups by tag_id, as countPerTag
 * does.
 */
package lorriren.model.db;

import android.database.Cursor;
import android.support.v4.util.Pair;

import lorriren.model.util.CursorMapper;

final class TagCountRowMapper extends CursorMapper<Pair<Long, Integer>> {

    @Override
    public Pair<Long, Integer> mapRow(Cursor cursor) {
        return readTagCount(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[]{
                "tag_id",
                "count(local_id)",
        };
    }

    public Pair<Long, Integer> readTagCount(Cursor cursor) {
        return Pair.create(
                cursor.getLong(0),
                cursor.getInt(1)
        );
    }

}
