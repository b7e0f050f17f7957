/*
 * Builds a Tag from one row of id, type, name and display_name.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.Tag;
import lorriren.model.util.CursorMapper;

final class TagRowMapper extends CursorMapper<Tag> {

    @Override
    public Tag mapRow(Cursor cursor) {
        return readTag(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[] {
                "id", "type", "name", "display_name"
        };
    }

    /**
     * Indexes follow getColumns: id 0, type 1, name 2, display_name 3; reordering that list needs
     * the same change here.
     */
    public Tag readTag(Cursor cursor) {
        long id = cursor.getLong(0);
        int type = cursor.getInt(1);
        String name = cursor.getString(2);
        String displayName = cursor.getString(3);
        return new Tag(id, type, name, displayName);
    }
}
