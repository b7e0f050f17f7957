/*
 * Reads and writes rows of the user table through PersonCursorMapper. Lists sort by name with the
 * LOCALIZED collation, either for all users or only rows with is_contact set. There are two upsert
 * paths: save leaves is_contact as stored on update, while saveWithContact writes it from each
 * user's contact field. The pinyin name arrays are stored as one text joined by SPLIT_STR in
 * joinTags, and splitTags turns that text back into an array.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

import lorriren.model.data.User;
import lorriren.model.db2.BaseTable;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;

public class UserDao extends BaseTable {
    private static final CursorMapper<User> USER_MAPPER = new PersonCursorMapper();
    private static final String[] ID_COLUMN = new String[] {"id"};

    public UserDao() {
        super("user");
    }

    public List<User> listAll(SQLiteDatabase executor) {
        Cursor cursor = executor.query("user", USER_MAPPER.getColumns(),
                null, null, null, null, "name COLLATE LOCALIZED ASC");
        return USER_MAPPER.mapAll(cursor);
    }

    /**
     * Contacts are the rows whose is_contact column matches 1, sorted the same way as listAll.
     */
    public List<User> listContacts(SQLiteDatabase executor) {
        SqlQuery selectContacts = SqlQuery.whereString("is_contact", "1").build();
        Cursor cursor = executor.query("user", USER_MAPPER.getColumns(),
                selectContacts.getSelection(), selectContacts.getSelectionArgs(),
                null, null, "name COLLATE LOCALIZED ASC");
        return USER_MAPPER.mapAll(cursor);
    }

    /**
     * Builds one placeholder per id, so ids 5 and 9 give "id IN (?,?)" with args "5" and "9"; no
     * order is passed, so result order is not set.
     */
    public List<User> listByIds(SQLiteDatabase executor, List<Long> ids) {
        StringBuilder inQuery = new StringBuilder();
        String[] args = new String[ids.size()];
        for (int i = 0; i < ids.size(); ++i) {
            if (i != 0) {
                inQuery.append(",");
            }
            inQuery.append("?");
            args[i] = ""+ids.get(i);
        }

        String query = "id IN (" + inQuery.toString() + ")";
        Cursor cursor = executor.query("user", USER_MAPPER.getColumns(),
                query, args, null, null, null, null);
        return USER_MAPPER.mapAll(cursor);
    }

    /**
     * Limit 1 caps the cursor at one row before mapFirst reads it.
     */
    public User getById(SQLiteDatabase executor, long uid) {
        SqlQuery selection = SqlQuery.whereLong("id", uid).build();

        Cursor cursor = executor.query("user", USER_MAPPER.getColumns(),
                selection.getSelection(), selection.getSelectionArgs(), null, null, null, "1");
        return USER_MAPPER.mapFirst(cursor);
    }

    /**
     * Upsert by id for each user; on insert is_contact gets its schema default of 0 because
     * fillValues does not put it.
     */
    public void save(SQLiteDatabase executor, List<User> contacts) {
        ContentValues contentValues = new ContentValues();
        for (User user : contacts) {
            fillValues(user, contentValues);
            if (exists(executor, user.id)) {
                SqlQuery selection = SqlQuery.whereLong("id", user.id).build();
                executor.update("user", contentValues, selection.getSelection(), selection.getSelectionArgs());
            } else {
                executor.insert("user", null, contentValues);
            }
        }
    }

    /**
     * Like save, except is_contact is always written: 1 when user.contact is true and 0 otherwise.
     */
    public void saveWithContact(SQLiteDatabase executor, List<User> users) {
        ContentValues contentValues = new ContentValues();
        for (User user : users) {
            fillValuesWithContact(user, contentValues, user.contact);
            if (exists(executor, user.id)) {
                SqlQuery selection = SqlQuery.whereLong("id", user.id).build();
                executor.update("user", contentValues, selection.getSelection(), selection.getSelectionArgs());
            } else {
                executor.insert("user", null, contentValues);
            }
        }
    }

    /**
     * Clears the contact flag for each id without touching other columns; an id with no row
     * updates nothing. The ContentValues holds only is_contact, so putting it again on each pass
     * just overwrites the same key.
     */
    public void removeContacts(SQLiteDatabase executor, List<Long> ids) {
        ContentValues contentValues = new ContentValues();
        for (Long id : ids) {
            contentValues.put("is_contact", 0);
            SqlQuery selection = SqlQuery.whereLong("id", id.longValue()).build();
            executor.update("user", contentValues, selection.getSelection(), selection.getSelectionArgs());
        }
    }

    private boolean exists(SQLiteDatabase executor, long id) {
        SqlQuery selection = SqlQuery.whereLong("id", id).build();
        return exists(executor, ID_COLUMN, selection);
    }

    private void fillValues(User user, ContentValues contentValues) {
        // do not change isContact value
        contentValues.clear();
        contentValues.put("id", user.id);
        contentValues.put("name", user.name);
        contentValues.put("screen_name", user.screenName);
        // Null pinyin arrays are stored as an empty string, not null, through joinTags.
        contentValues.put("name_pinyin", joinTags(user.namePinyin));
        contentValues.put("screen_name_pinyin", joinTags(user.screenNamePinyin));
        contentValues.put("avatar_fid", user.avatarFid);
        contentValues.put("gender", user.gender);
        contentValues.put("access_time", user.accessTime);
    }

    private void fillValuesWithContact(User user, ContentValues contentValues, boolean isContact) {
        contentValues.clear();
        contentValues.put("id", user.id);
        contentValues.put("name", user.name);
        contentValues.put("screen_name", user.screenName);
        contentValues.put("name_pinyin", joinTags(user.namePinyin));
        contentValues.put("screen_name_pinyin", joinTags(user.screenNamePinyin));
        contentValues.put("avatar_fid", user.avatarFid);
        contentValues.put("is_contact", isContact ? 1 : 0);
        contentValues.put("gender", user.gender);
        contentValues.put("access_time", user.accessTime);
    }

    /**
     * Separator between joined pinyin parts; splitTags must split on this same value.
     */
    private static final String SPLIT_STR = "#%$^";
    /**
     * Joins with SPLIT_STR between parts and none at the end: {"ab","cd"} gives "ab#%$^cd", a
     * one-element array gives that element, and null or empty gives "".
     */
    private static String joinTags(String[] nameKeys) {
        String ret = "";
        if (nameKeys != null) {
            for (int i = 0; i < nameKeys.length; i++) {
                ret += nameKeys[i];
                if (i != nameKeys.length - 1) {
                    ret += SPLIT_STR;
                }
            }
        }
        return ret;
    }

    /**
     * Inverse of joinTags for stored text; null or empty input gives null rather than an empty
     * array, so an empty joined value reads back as null.
     */
    static String[] splitTags(String nameKeys) {
        if(!TextUtils.isEmpty(nameKeys)) {
            // the separator contains regex anchors, so it must be matched literally
            return nameKeys.split(Pattern.quote(SPLIT_STR));
        }
        return null;
    }
}
