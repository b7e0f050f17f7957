/*
 * Maps a query row to the stream's update_prev text: getColumns asks for that single column and
 * readPrevName reads it from index 0.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.util.CursorMapper;

final class PrevNameMapper extends CursorMapper<String> {
    @Override
    protected String mapRow(Cursor cursor) {
        return readPrevName(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[] {"update_prev"};
    }

    protected String readPrevName(Cursor cursor) {
        return cursor.getString(0);
    }
}
