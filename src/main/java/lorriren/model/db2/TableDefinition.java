/*
 * Table built from schema arrays: subclasses supply the columns, constraints and index columns.
 * create and drop are final and pass these arrays with the table name to SqliteTables.
 */
package lorriren.model.db2;

import android.database.sqlite.SQLiteDatabase;

import lorriren.model.util.SqliteTables;

public abstract class TableDefinition implements Table {
  protected abstract String[] getColumns();

  protected abstract String[] getConstraints();

  protected abstract String[] getIndexColumns();

  @Override public final void create(SQLiteDatabase db) {
    SqliteTables.createTable(db, getTableName(), getColumns(), getConstraints(), getIndexColumns());
  }

  @Override public final void drop(SQLiteDatabase db) {
    SqliteTables.dropTable(db, getTableName());
  }
}
