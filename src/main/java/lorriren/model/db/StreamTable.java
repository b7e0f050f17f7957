/*
 * Declares the current columns and indexed columns of the stream table.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class StreamTable extends TableDefinition {
    @Override
    public String getTableName() {
        return "stream";
    }

    @Override
    protected String[] getColumns() {
        // Entries are pairs of column name and SQL type. id is INTEGER PRIMARY KEY without
        // AUTOINCREMENT, so it aliases SQLite's rowid. Most flag and time columns default to 0,
        // the same defaults the upgrade steps used when adding them.
        return new String[]{
                "id", "INTEGER PRIMARY KEY",
                "name", "TEXT NOT NULL",
                "date_ordered", "INTEGER NOT NULL DEFAULT 0",
                "from_time", "INTEGER NOT NULL DEFAULT 0",
                "to_time", "INTEGER NOT NULL DEFAULT 0",
                "owner", "INTEGER NOT NULL",
                "favorite", "INTEGER NOT NULL DEFAULT 0",
                "pin", "INTEGER NOT NULL DEFAULT 0",
                "cover", "BLOB",
                "secret", "INTEGER NOT NULL DEFAULT 0",
                "media_count", "INTEGER NOT NULL DEFAULT 0",
                "share_reminded", "INTEGER NOT NULL DEFAULT 0",
                "sort_by", "INTEGER NOT NULL DEFAULT 0",
                "dirty", "INTEGER NOT NULL DEFAULT 0",
                "update_prev", "TEXT"
        };
    }

    @Override
    protected String[] getConstraints() {
        // No table-level constraints are declared for this table.
        return null;
    }

    @Override
    protected String[] getIndexColumns() {
        // The upgrade steps also index favorite (18), pin (20), secret (24) and dirty (35).
        return new String[]{"date_ordered", "favorite", "pin", "secret", "dirty"};
    }
}
