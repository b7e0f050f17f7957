/*
 * Reads a tag id and its media count as a pair for CloudMediaTagDao.countByTag. That query groups
 * by tag_id, so the second column is an aggregate.
 */
package lorriren.model.db;

import android.database.Cursor;
import android.support.v4.util.Pair;

import lorriren.model.util.CursorMapper;

final class TagCountCursorMapper extends CursorMapper {

    @Override
    public Object mapRow(Cursor cursor) {
        return readTagCount(cursor);
    }

    @Override
    public String[] getColumns() {
        // The expression is sent as projection text, so the second column holds each group's
        // count.
        return new String[] {
                "tag_id", "count(media_id)"
        };
    }

    public Pair<Long, Integer> readTagCount(Cursor cursor) {
        long tagId = cursor.getLong(0);
        int count = cursor.getInt(1);
        return Pair.create(tagId, count);
    }
}
