/*
 * Turns a row holding the nine listed person columns into a User. readPerson reads by position, so
 * getColumns and readPerson must keep the same order. Both pinyin columns pass through
 * UserDao.splitTags before they are stored.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.User;
import lorriren.model.util.CursorMapper;

final class PersonCursorMapper extends CursorMapper {

    @Override
    public Object mapRow(Cursor cursor) {
        return readPerson(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[] {
                "id",
                "name", "name_pinyin",
                "screen_name", "screen_name_pinyin",
                "avatar_fid",
                "is_contact", "gender",
                "access_time"
        };
    }

    public User readPerson(Cursor cursor) {
        // The id comes first and is passed to the constructor; the other fields are set afterward.
        User user = new User(cursor.getLong(0));
        user.name = cursor.getString(1);
        user.namePinyin = UserDao.splitTags(cursor.getString(2));
        user.screenName = cursor.getString(3);
        user.screenNamePinyin = UserDao.splitTags(cursor.getString(4));
        user.avatarFid = cursor.getString(5);
        // Only a stored 1 marks a contact; any other value gives false.
        user.contact = (cursor.getInt(6) == 1) ? true : false;
        user.gender = cursor.getInt(7);
        user.accessTime = cursor.getLong(8);
        return user;
    }
}
