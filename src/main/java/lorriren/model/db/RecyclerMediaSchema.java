/*
 * Defines the recycler_media table as alternating column names and SQL types. local_id is the
 * INTEGER PRIMARY KEY, numeric columns default to 0, and text columns allow null. It has every
 * column LocalMediaRowMapper reads except cv_id, and it indexes the secret column.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class RecyclerMediaSchema extends TableDefinition {

    @Override
    public String getTableName() {
        return "recycler_media";
    }

    @Override
    protected String[] getColumns() {
        return new String[]{
                "local_id",        "INTEGER PRIMARY KEY",
                "local_path",      "TEXT",
                "md5",             "TEXT",
                "generated_at",    "INTEGER NOT NULL DEFAULT 0",
                "sync_state",      "INTEGER NOT NULL DEFAULT 0",
                "sync_priority",   "INTEGER NOT NULL DEFAULT 0",
                "fail_type",       "INTEGER NOT NULL DEFAULT 0",
                "fail_info",       "TEXT",

                "source_path",     "TEXT",

                "created_at",  "INTEGER NOT NULL DEFAULT 0",
                "size",        "INTEGER NOT NULL DEFAULT 0",
                "format",      "TEXT",
                "taken_at",    "INTEGER NOT NULL DEFAULT 0",
                "latitude",    "REAL NOT NULL DEFAULT 0",
                "longitude",   "REAL NOT NULL DEFAULT 0",
                "location",    "TEXT",
                "description", "TEXT",

                "duration",    "INTEGER NOT NULL DEFAULT 0",

                "secret",      "INTEGER NOT NULL DEFAULT 0",

                "original_local_path",  "TEXT",
        };
    }

    @Override
    protected String[] getConstraints() {
        // Null means no table constraints beyond the column definitions.
        return null;
    }

    @Override
    protected String[] getIndexColumns() {
        return new String[]{
                "secret",
        };
    }

}
