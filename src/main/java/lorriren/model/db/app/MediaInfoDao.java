/*
 * Reads and writes one info string per media id in media_info. getInfo fetches at most one row and
 * maps its info column. saveInfo first checks whether a row with that media id exists, then
 * updates it or inserts a new one, so repeated saves update rather than add rows.
 */
package lorriren.model.db.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lorriren.model.db2.BaseTable;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;

public final class MediaInfoDao extends BaseTable {
  private static final CursorMapper<String> mapper = new MediaInfoMapper();
  private static final String[] projection = new String[] { "_id" };

  public MediaInfoDao() {
    super("media_info");
  }

  public String getInfo(SQLiteDatabase db, long mediaId) {
    SqlQuery query = SqlQuery.whereLong("media_id", mediaId).build();
    // The "1" limit together with mapFirst means only the first matching row's info is returned.
    Cursor cursor = db.query("media_info", mapper.getColumns(), query.getSelection(),
        query.getSelectionArgs(), null, null, null, "1");
    return mapper.mapFirst(cursor);
  }

  public void saveInfo(SQLiteDatabase db, long mediaId, String info) {
    ContentValues values = new ContentValues();
    fillValues(mediaId, info, values);
    if (hasInfo(db, mediaId)) {
      SqlQuery query = SqlQuery.whereLong("media_id", mediaId).build();
      db.update("media_info", values, query.getSelection(), query.getSelectionArgs());
    } else {
      db.insert("media_info", null, values);
    }
  }

  /**
   * Queries only _id, because an existence check needs no other column.
   */
  private boolean hasInfo(SQLiteDatabase db, long id) {
    SqlQuery query = SqlQuery.whereLong("media_id", id).build();
    return exists(db, projection, query);
  }

  private void fillValues(long mediaId, String info, ContentValues values) {
    values.clear();
    values.put("media_id", mediaId);
    values.put("info", info);
  }
}
