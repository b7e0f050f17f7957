/*
 * Reads and writes rows of the tag table. Reads go through TagRowMapper: listAll returns all rows
 * as a Set and getById maps the first row matching the id. saveAll upserts each tag: fillValues
 * refills one shared ContentValues, then the row with that id is updated or a new one is inserted
 * with the tag's own id.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Set;

import lorriren.model.data.Tag;
import lorriren.model.db2.BaseTable;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;

public final class TagDao extends BaseTable {
    private static final CursorMapper<Tag> TAG_MAPPER = new TagRowMapper();
    private static final String[] ID_COLUMN = new String[] {"id"};

    public TagDao() {
        super("tag");
    }

    public Set<Tag> listAll(SQLiteDatabase db) {
        Cursor cursor = db.query("tag", TAG_MAPPER.getColumns(),
                null, null, null, null, null);
        // mapSet collects into a Set, so tags that the Set treats as equal appear once.
        return TAG_MAPPER.mapSet(cursor);
    }

    public Tag getById(SQLiteDatabase db, long id) {
        SqlQuery selection = SqlQuery.whereLong("id", id).build();
        Cursor cursor = db.query("tag", TAG_MAPPER.getColumns(),
                selection.getSelection(), selection.getSelectionArgs(), null, null, null);
        return TAG_MAPPER.mapFirst(cursor);
    }

    /**
     * Reusing one ContentValues works because fillValues clears it for each tag.
     */
    public void saveAll(SQLiteDatabase db, List<Tag> tags) {
        ContentValues values = new ContentValues();
        for (Tag tag : tags) {
            saveInternal(db, tag, values);
        }
    }

    private void saveInternal(SQLiteDatabase executor, Tag tag, ContentValues contentValues) {
        fillValues(tag, contentValues);
        if (exists(executor, tag.id)) {
            SqlQuery selection = SqlQuery.whereLong("id", tag.id).build();
            executor.update("tag", contentValues, selection.getSelection(), selection.getSelectionArgs());
        } else {
            executor.insert("tag", null, contentValues);
        }
    }

    private boolean exists(SQLiteDatabase executor, long id) {
        SqlQuery selection = SqlQuery.whereLong("id", id).build();
        return exists(executor, ID_COLUMN, selection);
    }

    /**
     * Writes all four columns that TagSchema defines, taking name from getName.
     */
    private void fillValues(Tag tag, ContentValues contentValues) {
        contentValues.clear();
        contentValues.put("id", tag.id);
        contentValues.put("type", tag.type);
        contentValues.put("name", tag.getName());
        contentValues.put("display_name", tag.displayName);
    }
}
