/*
 * Holds one lazily opened, writable per-user SQLiteDatabase, built from the context, schema
 * version and user id, and reopens it whenever it is null or closed. getDatabase and closeDatabase
 * are synchronized on the holder, so opening and closing never interleave, and onFailure closes
 * the handle.
 */
package lorriren.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import lorriren.app.BaseBean;

import solid.e.Logger;

public final class CloudDatabaseHolder extends BaseBean {
  private static final String TAG = CloudDatabaseHolder.class.getSimpleName();

  private final Context context;
  private final int version;
  private final long userId;
  private SQLiteDatabase database;

  public CloudDatabaseHolder(Context context, int version, long userId) {
    // Keeps the application context, so the holder does not retain a shorter-lived context.
    this.context = context.getApplicationContext();
    this.version = version;
    this.userId = userId;
  }

  @Override public void onFailure() {
    closeDatabase();
  }

  public synchronized SQLiteDatabase getDatabase() {
    if (this.database == null || !this.database.isOpen()) {
      this.database =
          new UserDbOpenHelper(this.context, this.version, this.userId).getWritableDatabase();
    }
    return this.database;
  }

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
