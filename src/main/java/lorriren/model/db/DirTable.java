/*
 * Declares the dir schema: an autoincrement _id, a required path, and a status that defaults to 0,
 * with path and status listed for indexing.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class DirTable extends TableDefinition {

    public DirTable() {
    }

    @Override
    public String getTableName() {
        return "dir";
    }

    @Override
    protected String[] getColumns() {
        return new String[] {
                "_id", "INTEGER PRIMARY KEY AUTOINCREMENT",
                "path", "TEXT NOT NULL",
                "status", "INTEGER NOT NULL DEFAULT 0"
        };
    }

    @Override
    protected String[] getConstraints() {
        // No table constraints, so path is not unique at the schema level.
        return null;
    }

    @Override
    protected String[] getIndexColumns() {
        return new String[] {
                "path", "status"
        };
    }
}
