/*
 * Defines the tag table as name-and-type pairs: an integer primary key id, a type that defaults to
 * 0, and text name and display_name. Constraints and index columns are returned as null.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class TagSchema extends TableDefinition {
    @Override
    public String getTableName() {
        return "tag";
    }

    @Override
    protected String[] getColumns() {
        return new String[] {
                "id", "INTEGER PRIMARY KEY",
                "type", "INTEGER NOT NULL DEFAULT 0",
                "name", "TEXT",
                "display_name", "TEXT",
        };
    }

    @Override
    protected String[] getConstraints() {
        return null;
    }

    @Override
    protected String[] getIndexColumns() {
        return null;
    }
}
