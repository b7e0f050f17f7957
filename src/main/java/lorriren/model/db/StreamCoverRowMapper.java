/*
 * Turns one stream row, including its encoded cover blob, into a Stream; StreamDao.listBySecret
 * queries with getColumns and maps each row through readStreamWithCover.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.Stream;
import lorriren.model.util.CursorMapper;

final class StreamCoverRowMapper extends CursorMapper<Stream> {

    @Override
    public Stream mapRow(Cursor cursor) {
        return readStreamWithCover(cursor);
    }

    @Override
    public String[] getColumns() {
        // readStreamWithCover reads by index, so cover must stay at index 8 and every later column
        // shifts with it.
        return new String[] {
                "id", "name", "date_ordered", "from_time",
                "to_time", "owner",
                "favorite", "pin", "cover",
                "secret",  "media_count", "share_reminded", "sort_by"};
    }

    public Stream readStreamWithCover(Cursor cursor) {
        Stream stream = new Stream(cursor.getLong(0), 0);
        stream.name = cursor.getString(1);
        stream.dateOrdered = cursor.getLong(2);
        stream.createTime = cursor.getLong(3);
        stream.updateTime = cursor.getLong(4);
        stream.owner = cursor.getLong(5);
        stream.favorite = cursor.getInt(6) > 0;
        stream.pin = cursor.getInt(7) > 0;

        // A null blob leaves coverMedias unset; otherwise StreamDao.decodeCovers rebuilds the
        // array.
        byte[] coverBytes = cursor.getBlob(8);
        if (coverBytes != null) {
            stream.coverMedias = StreamDao.decodeCovers(coverBytes);
        }
        // favorite and pin count any positive value as true, but secret and share_reminded need
        // exactly 1, so a stored 2 reads as false here.
        stream.secret = cursor.getInt(9) == 1;
        stream.mediaCount = cursor.getInt(10);
        stream.loaded = cursor.getInt(11) == 1;
        stream.sortOrder = cursor.getInt(12);
        return stream;
    }
}
