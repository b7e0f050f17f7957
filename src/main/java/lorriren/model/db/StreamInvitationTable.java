/*
 * Declares the stream_invitation table: its columns, a uniqueness rule and the columns to index.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class StreamInvitationTable extends TableDefinition {
    @Override
    public String getTableName() {
        return "stream_invitation";
    }

    @Override
    protected String[] getColumns() {
        // Entries alternate column name and SQL type, so the array length must stay even.
        return new String[]{
                "_id", "INTEGER PRIMARY KEY AUTOINCREMENT",
                "stream_id", "INTEGER",
                "mobile", "TEXT NOT NULL",
                "name", "TEXT",
                "date_added", "INTEGER"
        };
    }

    @Override
    protected String[] getConstraints() {
        // Inserting a mobile already present for the same stream_id replaces the old row instead
        // of failing, so each stream holds at most one row per number.
        return new String[]{
                "UNIQUE(stream_id, mobile) ON CONFLICT REPLACE"
        };
    }

    @Override
    protected String[] getIndexColumns() {
        return new String[]{"stream_id", "mobile"};
    }

}
