/*
 * Defines the cloud_media table schema: columns as alternating name and SQL definition, no
 * table-level constraints, and md5, generated_at, quality_score, secret and size listed for
 * indexing.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class CloudMediaTable extends TableDefinition {
  public CloudMediaTable() {
  }

  @Override public String getTableName() {
    return "cloud_media";
  }

  @Override protected String[] getColumns() {
    // The entries alternate name and definition, giving 20 pairs, with id as the INTEGER PRIMARY
    // KEY; every other numeric column is NOT NULL with a default of 0.
    return new String[] { "id", "INTEGER PRIMARY KEY", "md5", "TEXT", "generated_at",
        "INTEGER NOT NULL DEFAULT 0", "source_path", "TEXT", "created_at",
        "INTEGER NOT NULL DEFAULT 0", "size", "INTEGER NOT NULL DEFAULT 0", "format", "TEXT",
        "original_fid", "TEXT", "preview_fid", "TEXT", "thumb_fid", "TEXT", "taken_at",
        "INTEGER NOT NULL DEFAULT 0", "latitude", "REAL NOT NULL DEFAULT 0", "longitude",
        "REAL NOT NULL DEFAULT 0", "location", "TEXT", "description", "TEXT", "duration",
        "INTEGER NOT NULL DEFAULT 0", "quality_score", "INTEGER NOT NULL DEFAULT 0", "sim_class",
        "INTEGER NOT NULL DEFAULT 0", "secret", "INTEGER NOT NULL DEFAULT 0", "token", "TEXT" };
  }

  @Override protected String[] getConstraints() {
    // Returns null, so no table-level constraints are declared.
    return null;
  }

  @Override protected String[] getIndexColumns() {
    return new String[] { "md5", "generated_at", "quality_score", "secret", "size" };
  }
}
