/*
 * Opens app.db, whose only defined table is media_info, and picks an upgrade path by the old
 * version. Below 4, every table is dropped and recreated; otherwise each intermediate version is
 * applied in turn through applyMigration.
 */
package lorriren.model.db.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import lorriren.model.db2.AbstractDbHelper;
import lorriren.model.db2.Table;

import solid.e.Logger;

final class AppDatabaseHelper extends AbstractDbHelper {
  private static final String TAG = AppDatabaseHelper.class.getSimpleName();

  public AppDatabaseHelper(Context context, int version) {
    super(context, "app.db", version);
  }

  @Override protected Table[] getTables() {
    return new Table[] { new MediaInfoTable() };
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    if (oldVersion < 4) {
      // 老版本 app.db 不做迁移处理, 直接重置.
      super.onUpgrade(db, oldVersion, newVersion);
    } else {
      // Example: upgrading from 18 to 23 runs steps 19 through 23, where only 19, 22 and 23 carry
      // SQL and the other steps do nothing.
      while (oldVersion < newVersion) {
        oldVersion++;
        if (Logger.isDebug()) {
          Logger.debug(TAG, "upgrade db " + getName() + " to " + oldVersion);
        }
        applyMigration(db, oldVersion);
      }
    }
  }

  /**
   * Each branch matches one target version exactly, so each step runs at most once per upgrade.
   */
  private void applyMigration(SQLiteDatabase db, int version) {
    if (version == 19) {
      db.execSQL("ALTER TABLE user ADD COLUMN screen_name TEXT");
    }
    if (version == 22) {
      db.execSQL("ALTER TABLE user ADD COLUMN gender INTEGER DEFAULT 0");
    }
    if (version == 23) {
      db.execSQL("DROP TABLE IF EXISTS user");
    }
  }
}
