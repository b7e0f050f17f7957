/*
 * Declares the local_media_tag table as alternating column names and SQL types: an autoincrement
 * _id, a uniqueness rule on (local_id, tag_id), and indexes on both of those columns.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class LocalMediaTagSchema extends TableDefinition {

    @Override
    public String getTableName() {
        return "local_media_tag";
    }

    @Override
    protected String[] getColumns() {
        return new String[]{
                "_id",         "INTEGER PRIMARY KEY AUTOINCREMENT",
                "local_id",    "INTEGER NOT NULL",
                "tag_id",      "INTEGER NOT NULL",
        };
    }

    @Override
    protected String[] getConstraints() {
        // Inserting a pair that already exists replaces the old row instead of failing, so the
        // table never holds the same pair twice.
        return new String[]{
                "UNIQUE(local_id, tag_id) ON CONFLICT REPLACE"
        };
    }

    @Override
    protected String[] getIndexColumns() {
        return new String[]{
                "local_id",
                "tag_id",
        };
    }
}
