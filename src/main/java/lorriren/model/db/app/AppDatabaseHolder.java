/*
 * Keeps one lazily opened, writable handle to app.db at a fixed version and reopens it when it is
 * null or closed. Both access methods are synchronized on the holder, and onFailure closes the
 * handle.
 */
package lorriren.model.db.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import lorriren.app.BaseBean;

import solid.e.Logger;

public final class AppDatabaseHolder extends BaseBean {
  private static final String TAG = AppDatabaseHolder.class.getSimpleName();

  private final Context context;
  private final int version;
  private SQLiteDatabase database;

  public AppDatabaseHolder(Context context, int version) {
    this.context = context.getApplicationContext();
    this.version = version;
  }

  @Override public void onFailure() {
    closeDatabase();
  }

  public synchronized SQLiteDatabase getDatabase() {
    if (this.database == null || !this.database.isOpen()) {
      this.database = new AppDatabaseHelper(this.context, this.version).getWritableDatabase();
    }
    return this.database;
  }

  /**
   * Close errors are caught and logged rather than thrown. The field keeps the closed handle, and
   * getDatabase replaces it on the next call because it checks isOpen.
   */
  public synchronized void closeDatabase() {
    try {
      if (this.database != null && this.database.isOpen()) {
        this.database.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error(TAG, "close db error: " + e.toString());
    }
  }
}
