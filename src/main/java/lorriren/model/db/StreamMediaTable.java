/*
 * Declares the stream_media schema for TableDefinition, with getColumns listing name and type in
 * alternating pairs, so the array must keep an even length. The index list names columns that
 * StreamMediaDao mostly filters or sorts by.
 */
package lorriren.model.db;

import android.provider.BaseColumns;

import lorriren.model.db2.TableDefinition;

public final class StreamMediaTable
    extends TableDefinition {

  @Override
  public String getTableName() {
    return "stream_media";
  }

  @Override
  protected String[] getColumns() {
    return new String[] {
        BaseColumns._ID, "INTEGER PRIMARY KEY AUTOINCREMENT", "stream_id", "INTEGER NOT NULL",
        "creator", "INTEGER NOT NULL DEFAULT 0", "new", "INTEGER NOT NULL DEFAULT 0",
        "media_id", "INTEGER NOT NULL", "md5", "TEXT",
        "generated_at", "INTEGER NOT NULL DEFAULT 0", "owner", "INTEGER NOT NULL DEFAULT 0",
        "source_path", "TEXT", "created_at", "INTEGER NOT NULL DEFAULT 0",
        "posted_at", "INTEGER NOT NULL DEFAULT 0", "size", "INTEGER NOT NULL DEFAULT 0",
        "format", "TEXT", "original_fid", "TEXT", "preview_fid", "TEXT",
        "thumb_fid", "TEXT", "taken_at", "INTEGER NOT NULL DEFAULT 0",
        "latitude", "REAL NOT NULL DEFAULT 0", "longitude", "REAL NOT NULL DEFAULT 0",
        "location", "TEXT", "description", "TEXT",
        "duration", "INTEGER NOT NULL DEFAULT 0",
        "quality_score", "INTEGER NOT NULL DEFAULT 0",
        "sim_class", "INTEGER NOT NULL DEFAULT 0",
        "token", "TEXT"
    };
  }

  @Override
  protected String[] getConstraints() {
    // ON CONFLICT REPLACE makes SQLite delete an existing row with the same pair and insert the
    // new one. The replacing row gets a fresh _ID, and any columns it omits take their defaults.
    return new String[] { "UNIQUE(stream_id, media_id) ON CONFLICT REPLACE" };
  }

  @Override
  protected String[] getIndexColumns() {
    return new String[] { "stream_id", "media_id", "generated_at",
        "posted_at", "md5", "new" };
  }

}
