/*
 * Declares the local_media schema, keyed by local_id. Numeric columns are NOT NULL with a default
 * of 0, while the text columns may hold null.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class LocalMediaTable extends TableDefinition {

    public LocalMediaTable() {
    }

    @Override
    public String getTableName() {
        return "local_media";
    }

    @Override
    protected String[] getColumns() {
        return new String[] {
                "local_id", "INTEGER PRIMARY KEY",
                "local_path", "TEXT",
                "md5", "TEXT",
                "generated_at", "INTEGER NOT NULL DEFAULT 0",
                "sync_state", "INTEGER NOT NULL DEFAULT 0",
                "sync_priority", "INTEGER NOT NULL DEFAULT 0",
                "fail_type", "INTEGER NOT NULL DEFAULT 0",
                "fail_info", "TEXT",
                "source_path", "TEXT",
                "created_at", "INTEGER NOT NULL DEFAULT 0",
                "size", "INTEGER NOT NULL DEFAULT 0",
                "format", "TEXT",
                "taken_at", "INTEGER NOT NULL DEFAULT 0",
                "latitude", "REAL NOT NULL DEFAULT 0",
                "longitude", "REAL NOT NULL DEFAULT 0",
                "location", "TEXT",
                "description", "TEXT",
                "duration", "INTEGER NOT NULL DEFAULT 0",
                "secret", "INTEGER NOT NULL DEFAULT 0",
                "original_local_path", "TEXT",
                "cv_id", "INTEGER NOT NULL DEFAULT 0"
        };
    }

    @Override
    protected String[] getConstraints() {
        // No table constraints; md5 and the other columns may repeat.
        return null;
    }

    @Override
    protected String[] getIndexColumns() {
        // The columns listed for indexing, used for lookups and filtering by state, priority, time
        // and secret.
        return new String[] {
                "md5", "sync_state", "sync_priority", "generated_at", "secret",
        };
    }
}
