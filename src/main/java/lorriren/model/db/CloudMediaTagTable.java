/*
 * Declares the cloud_media_tag schema: an autoincrement _id plus required media_id and tag_id,
 * with one row per media and tag pair.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class CloudMediaTagTable extends TableDefinition {

    public CloudMediaTagTable() {
    }

    @Override
    public String getTableName() {
        return "cloud_media_tag";
    }

    @Override
    protected String[] getColumns() {
        return new String[] {
                "_id", "INTEGER PRIMARY KEY AUTOINCREMENT",
                "media_id", "INTEGER NOT NULL",
                "tag_id", "INTEGER NOT NULL"
        };
    }

    @Override
    protected String[] getConstraints() {
        // Inserting a pair that already exists replaces the old row, which gets a new _id, instead
        // of failing.
        return new String[] {
                "UNIQUE(media_id, tag_id) ON CONFLICT REPLACE"
        };
    }

    @Override
    protected String[] getIndexColumns() {
        // Both lookup directions, by media and by tag, are listed for indexing.
        return new String[] {
                "media_id",
                "tag_id"
        };
    }
}
