/*
 * Turns one stream row into a Stream without the cover blob; StreamDao uses it for listAll and
 * getById.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.Stream;
import lorriren.model.util.CursorMapper;

final class StreamRowMapper extends CursorMapper<Stream> {

    @Override
    public Stream mapRow(Cursor cursor) {
        return readStream(cursor);
    }

    @Override
    public String[] getColumns() {
        // readStream reads by index, so this order fixes each index: secret sits at 8 here, where
        // the cover mapper has cover.
        return new String[] {
                "id", "name", "date_ordered", "from_time",
                "to_time", "owner",
                "favorite", "pin", "secret", "media_count", "share_reminded", "sort_by"
        };
    }

    public Stream readStream(Cursor cursor) {
        Stream stream = new Stream(cursor.getLong(0), 0);
        stream.name = cursor.getString(1);
        stream.dateOrdered = cursor.getLong(2);
        stream.createTime = cursor.getLong(3);
        stream.updateTime = cursor.getLong(4);
        stream.owner = cursor.getLong(5);
        // favorite and pin accept any positive stored value, while secret and share_reminded below
        // need exactly 1.
        stream.favorite = cursor.getInt(6) > 0;
        stream.pin = cursor.getInt(7) > 0;
        stream.secret = cursor.getInt(8) == 1;
        stream.mediaCount = cursor.getInt(9);
        stream.loaded = cursor.getInt(10) == 1;
        stream.sortOrder = cursor.getInt(11);

        return stream;
    }
}
