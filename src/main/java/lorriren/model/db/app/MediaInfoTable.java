/*
 * Defines media_info with an autoincrementing _id key, an integer media_id listed for indexing,
 * and the info text, with no table-level constraints.
 */
package lorriren.model.db.app;

import lorriren.model.db2.TableDefinition;

public final class MediaInfoTable extends TableDefinition {
  public MediaInfoTable() {
  }

  @Override public String getTableName() {
    return "media_info";
  }

  @Override protected String[] getColumns() {
    return new String[] { "_id", "INTEGER PRIMARY KEY AUTOINCREMENT", "media_id", "INTEGER", "info",
        "TEXT" };
  }

  @Override protected String[] getConstraints() {
    return null;
  }

  @Override protected String[] getIndexColumns() {
    return new String[] { "media_id" };
  }
}
