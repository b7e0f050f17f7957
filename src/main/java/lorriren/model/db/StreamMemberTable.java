/*
 * Declares the stream_member schema as alternating column names and types, with no NOT NULL
 * columns. UNIQUE(stream_id, user_id) ON CONFLICT REPLACE keeps at most one row per member of a
 * stream, replacing the old row on a duplicate insert. Both key columns are listed for indexing.
 */
package lorriren.model.db;

import android.provider.BaseColumns;

import lorriren.model.db2.TableDefinition;

public final class StreamMemberTable
    extends TableDefinition {

  @Override
  public String getTableName() {
    return "stream_member";
  }

  @Override
  protected String[] getColumns() {
    return new String[] {
        BaseColumns._ID, "INTEGER PRIMARY KEY AUTOINCREMENT", "stream_id", "INTEGER",
        "user_id", "INTEGER",
        "name", "TEXT",
        "screen_name", "TEXT",
        "avatar_fid", "TEXT",
        "date_added", "INTEGER",
        "gender", "INTEGER DEFAULT 0"
    };
  }

  @Override
  protected String[] getConstraints() {
    return new String[] { "UNIQUE(stream_id, user_id) ON CONFLICT REPLACE" };
  }

  @Override protected String[] getIndexColumns() {
    return new String[] { "stream_id", "user_id" };
  }
}
