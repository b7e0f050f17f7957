/*
 * Contract for a named table that can create and drop itself on a given database.
 */
package lorriren.model.db2;

import android.database.sqlite.SQLiteDatabase;

public interface Table {
  public String getTableName();

  public void create(SQLiteDatabase db);

  public void drop(SQLiteDatabase db);
}
