/*
 * Declares the stream_local_media link table that StreamLocalMediaDao reads and writes.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class StreamLocalMediaTable extends TableDefinition {
    @Override
    public String getTableName() {
        return "stream_local_media";
    }

    @Override
    protected String[] getColumns() {
        return new String[]{
                "_id", "INTEGER PRIMARY KEY AUTOINCREMENT",
                "stream_id", "INTEGER NOT NULL",
                "local_media_id", "INTEGER NOT NULL",
        };
    }

    @Override
    protected String[] getConstraints() {
        // A repeated pair of stream and media ids replaces the existing row, so each link is
        // stored only once.
        return new String[]{
                "UNIQUE(stream_id, local_media_id) ON CONFLICT REPLACE",
        };
    }

    @Override
    protected String[] getIndexColumns() {
        // These match the two single-column indexes that upgrade step 34 creates on databases
        // upgraded from older versions.
        return new String[]{
                "stream_id", "local_media_id",
        };
    }
}
