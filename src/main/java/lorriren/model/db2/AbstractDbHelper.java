/*
 * Base SQLiteOpenHelper that builds a database from the tables a subclass lists, read once in the
 * constructor. onCreate creates every table, and both onUpgrade and onDowngrade drop and then
 * recreate all of them, discarding stored rows. Failures during upgrade or downgrade are logged
 * and rethrown as RuntimeException. Cursors come from a factory that produces plain SQLiteCursor
 * objects.
 */
package lorriren.model.db2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import solid.e.Logger;

public abstract class AbstractDbHelper extends SQLiteOpenHelper {
  private static final String TAG = AbstractDbHelper.class.getSimpleName();
  private String name;
  private Table[] tables;

  public AbstractDbHelper(Context context, String name, int version) {
    super(context, name, createCursorFactory(), version);
    this.name = name;
    // getTables runs inside the base constructor, before subclass fields are initialized, so
    // overrides must not depend on instance state.
    this.tables = getTables();
  }

  @Override public void onCreate(SQLiteDatabase db) {
    if (Logger.isDebug()) {
      Logger.debug(TAG, "create db " + this.name);
    }
    createTables(db);
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    try {
      if (Logger.isDebug()) {
        Logger.debug(TAG, "upgrade db " + this.name + " from " + oldVersion + " to " + newVersion);
      }
      // Drop before create so the new tables start from an empty schema; errors here are logged
      // and rethrown so the version change is not recorded.
      dropTables(db);
      createTables(db);
    } catch (Exception exp) {
      Logger.error(TAG, "upgrade db error: " + exp.toString());
      throw new RuntimeException(exp);
    }
  }

  @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    try {
      if (Logger.isDebug()) {
        Logger.debug(TAG, "downgrade db " + this.name + " from " + oldVersion + " to " + newVersion);
      }
      dropTables(db);
      createTables(db);
    } catch (Exception exp) {
      Logger.error(TAG, "downgrade db error: " + exp.toString());
      throw new RuntimeException(exp);
    }
  }

  protected abstract Table[] getTables();

  protected String getName() {
    return name;
  }

  private void createTables(SQLiteDatabase db) {
    for (Table table : this.tables) {
      if (Logger.isDebug()) {
        Logger.debug(TAG, "create table " + table.getTableName());
      }
      table.create(db);
    }
  }

  /**
   * Tables are dropped in the same array order as they are created, not in reverse.
   */
  private void dropTables(SQLiteDatabase db) {
    for (Table table : this.tables) {
      if (Logger.isDebug()) {
        Logger.debug(TAG, "drop table " + table.getTableName());
      }
      table.drop(db);
    }
  }

  /**
   * This method is static because its result is passed to the super constructor call, where
   * instance methods cannot yet be invoked.
   */
  private static SQLiteDatabase.CursorFactory createCursorFactory() {
    return new PlainCursorFactory();
  }
}
