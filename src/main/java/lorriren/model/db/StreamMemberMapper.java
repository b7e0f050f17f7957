/*
 * Builds a User from a stream_member row by position, using the column order from getColumns. The
 * indices in readMember must track that list, which puts gender at index 5.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.User;
import lorriren.model.util.CursorMapper;

final class StreamMemberMapper extends CursorMapper {

  @Override public Object mapRow(Cursor cursor) {
    return readMember(cursor);
  }

  @Override public String[] getColumns() {
    return new String[] { "user_id", "name", "screen_name",
        "avatar_fid", "date_added", "gender"};
  }

  public User readMember(Cursor cursor) {
    User member = new User(cursor.getLong(0));
    member.name = cursor.getString(1);
    member.screenName = cursor.getString(2);
    member.avatarFid = cursor.getString(3);
    member.gender = cursor.getInt(5);

    return member;
  }
}
