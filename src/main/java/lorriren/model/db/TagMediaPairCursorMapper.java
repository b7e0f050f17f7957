/*
 * Reads the tag_id and media_id columns of a row as a pair, with the tag first.
 */
package lorriren.model.db;

import android.database.Cursor;
import android.support.v4.util.Pair;

import lorriren.model.util.CursorMapper;

final class TagMediaPairCursorMapper extends CursorMapper {

    @Override
    public Object mapRow(Cursor cursor) {
        return readPair(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[] {
                "tag_id", "media_id"
        };
    }

    /**
     * The order of the pair follows the column order: first is the tag id and second is the media
     * id.
     */
    public Pair<Long, Long> readPair(Cursor cursor) {
        long tagId = cursor.getLong(0);
        long mediaId = cursor.getLong(1);
        return Pair.create(tagId, mediaId);
    }
}
