/*
 * Cursor factory that returns a plain SQLiteCursor for each query, built from the driver, edit
 * table and query, and ignores the database argument.
 */
package lorriren.model.db2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

final class PlainCursorFactory implements SQLiteDatabase.CursorFactory {
  @Override public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
      String editTable, SQLiteQuery query) {
    return new SQLiteCursor(masterQuery, editTable, query);
  }
}
