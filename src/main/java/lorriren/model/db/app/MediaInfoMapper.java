/*
 * Maps a media_info cursor row to its info text, read by position 1, which matches info's place in
 * getColumns.
 */
package lorriren.model.db.app;

import android.database.Cursor;

import lorriren.model.util.CursorMapper;

final class MediaInfoMapper extends CursorMapper<String> {

  MediaInfoMapper() {
  }

  @Override public String[] getColumns() {
    return new String[] { "media_id", "info" };
  }

  @Override public String mapRow(Cursor cursor) {
    return readInfo(cursor);
  }

  public String readInfo(Cursor cursor) {
    return cursor.getString(1);
  }
}
