/*
 * Base for DAOs bound to one table name, offering an existence check that runs a query and reports
 * whether any row matches.
 */
package lorriren.model.db2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lorriren.model.util.SqlQuery;

import solid.e.CloseUtils;

public abstract class BaseTable {
  protected String tableName;

  protected BaseTable(String tableName) {
    this.tableName = tableName;
  }

  protected boolean exists(SQLiteDatabase db, String[] columns, SqlQuery sqlQuery) {
    Cursor cursor = null;
    try {
      cursor =
          db.query(tableName, columns, sqlQuery.getSelection(), sqlQuery.getSelectionArgs(), null,
              null, null);
      // Whichever way the method returns, the finally block passes the cursor to closeQuietly.
      if (cursor != null && cursor.moveToFirst()) {
        return true;
      }
      return false;
    } finally {
      CloseUtils.closeQuietly(cursor);
    }
  }
}
