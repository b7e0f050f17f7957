/*
 * Turns a stream_media cursor row into a MediaItem by reading columns purely by position.
 * getColumns fixes the select list that StreamMediaDao passes to its queries, so the indices 0 to
 * 17 in readMedia are valid only while both lists keep the same order. Adding or moving a column
 * means changing both places.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.MediaItem;
import lorriren.model.util.CursorMapper;

final class StreamMediaMapper extends CursorMapper {

  @Override public Object mapRow(Cursor cursor) {
    return readMedia(cursor);
  }

  @Override public String[] getColumns() {
    return new String[] {
        "stream_id",
        "creator",
        "new",

        "media_id",
        "md5",
        "generated_at",
        "owner",
        "created_at",
        "posted_at",

        "size",
        "format",
        "token",
        "original_fid",

        "taken_at",
        "latitude",
        "longitude",
        "location",

        "duration",
    };
  }

  /**
   * The values go to the MediaItem constructor in its own argument order, which differs from the
   * select order. A swap among the many long arguments would still compile, so check that order
   * when editing.
   */
  public MediaItem readMedia(Cursor cursor) {
    long streamId = cursor.getLong(0);
    long creator = cursor.getLong(1);

    int unread = cursor.getInt(2);
    boolean newOne = unread > 0;

    long sourceId = cursor.getLong(3);
    String md5 = cursor.getString(4);
    long generatedAt = cursor.getLong(5);
    long dateModified = cursor.getLong(6);
    long createdAt = cursor.getLong(7);
    long sortTime = cursor.getLong(8);

    long fileSize = cursor.getLong(9);
    String format = readString(cursor, 10);
    String token = cursor.getString(11);
    String originalFid = cursor.getString(12);

    long takenAt = cursor.getLong(13);
    double latitude = cursor.getDouble(14);
    double longitude = cursor.getDouble(15);
    String location = cursor.getString(16);

    long duration = cursor.getLong(17);

    MediaItem media = new MediaItem(streamId, sourceId, generatedAt, md5, format, fileSize, createdAt, sortTime,
            "", takenAt, latitude, longitude, location, duration, token,
            originalFid, creator, dateModified);
    return media;
  }
}
