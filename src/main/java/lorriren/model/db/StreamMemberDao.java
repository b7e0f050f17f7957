/*
 * Keeps the member list of each stream in stream_member, one row per stream and user pair. saveAll
 * updates members that already exist and inserts the rest. listByStreamId returns them through
 * StreamMemberMapper, with the most recently added first by date_added.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.List;

import lorriren.model.data.User;
import lorriren.model.db2.BaseTable;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;

public final class StreamMemberDao extends BaseTable {
  /**
   * Shared mapper, and readMember indexes columns by the position its getColumns gives them.
   */
  private final static CursorMapper<User> mapper = new StreamMemberMapper();
  /**
   * Only _ID is selected when checking whether a member row exists.
   */
  private final static String[] ID_COLS = { BaseColumns._ID };

  public StreamMemberDao() {
    super("stream_member");
  }

  public List<User> listByStreamId(SQLiteDatabase db, long streamId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).build();
    Cursor cursor = db.query("stream_member", mapper.getColumns(), query.getSelection(), query.getSelectionArgs(), null,
        null, "date_added DESC"); // 按照加入时间降序排列
    return mapper.mapAll(cursor);
  }

  public void deleteByStreamId(SQLiteDatabase db, long streamId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).build();
    db.delete("stream_member", query.getSelection(), query.getSelectionArgs());
  }

  /**
   * Removes one member from one stream, so other streams keep that user.
   */
  public void deleteByStreamIdAndUserId(SQLiteDatabase db, long streamId, long userId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("user_id", userId).build();
    db.delete("stream_member", query.getSelection(), query.getSelectionArgs());
  }

  /**
   * The same ContentValues is reused, and fillValues clears it on each pass. A date_added set for
   * one inserted member therefore never leaks into the update of the next.
   */
  public void saveAll(SQLiteDatabase db, long streamId, List<User> members) {
    ContentValues values = new ContentValues();

    for (User member : members) {
      fillValues(streamId, member, values);

      // An existing member keeps its original date_added, since only the insert branch sets it,
      // while name, screen name, avatar and gender are refreshed.
      if (hasMember(db, streamId, member.id)) {
        SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("user_id", member.id).build();
        db.update("stream_member", values, query.getSelection(), query.getSelectionArgs());
      } else {
        // The join time is the local clock in milliseconds at first save. Of two members inserted
        // in one call, the later one sorts first in listByStreamId unless both get the same
        // millisecond.
        values.put("date_added", System.currentTimeMillis());
        db.insert("stream_member", null, values);
      }
    }
  }

  private boolean hasMember(SQLiteDatabase db, long streamId, long userId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("user_id", userId).build();
    return exists(db, ID_COLS, query);
  }

  private void fillValues(long streamId, User user, ContentValues values) {
    values.clear();
    values.put("stream_id", streamId);
    values.put("user_id", user.id);
    // The stored name is getDisplayName(), not the raw name field.
    values.put("name", user.getDisplayName());
    values.put("screen_name", user.screenName);
    values.put("avatar_fid", user.avatarFid);
    values.put("gender", user.gender);
  }
}
