/*
 * Runs DROP and CREATE statements for SQLite tables and their indexes, and logs each SQL string
 * when the logger is enabled.
 */
package lorriren.model.util;

import android.database.sqlite.SQLiteDatabase;

import solid.e.Logger;

public final class SqliteTables {
    public static void dropTable(SQLiteDatabase db, String table) {
        // IF EXISTS makes dropping a missing table a no-op.
        String sql = "DROP TABLE IF EXISTS " + table;
        if (Logger.isEnabled()) {
            Logger.log("SQLite", "drop table " + table + " SQL: " + sql);
        }
        db.execSQL(sql);
    }

    // columns holds name/type pairs: {name0, type0, name1, type1, ...}
    public static void createTable(SQLiteDatabase db, String table, String[] columns, String[] constraints, String[] indices) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(table).append(" (");
        // columns must have an even length, because an odd one reads past the end. Example:
        // {"_id", "INTEGER", "name", "TEXT"} gives "_id INTEGER, name TEXT".
        for (int i = 0; i < columns.length; i += 2) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(columns[i]).append(" ").append(columns[i + 1]);
        }
        if (constraints != null) {
            // Constraints follow the columns, each after ", ", for example "UNIQUE(name)".
            for (String constraint : constraints) {
                sb.append(", ");
                sb.append(constraint);
            }
        }
        sb.append(")");
        if (Logger.isEnabled()) {
            Logger.log("SQLite", "create table " + table + " SQL: " + sb.toString());
        }
        db.execSQL(sb.toString());
        // Indexes are created only after the table exists, with one statement per entry, each
        // named by indexName.
        if (indices != null && indices.length > 0) {
            for (String index : indices) {
                // The builder is reused, so it is cleared before each index statement.
                sb.setLength(0);
                sb.append("CREATE INDEX ").append(indexName(table, index)).append(" ON ").append(table).append(" (").append(index).append(")");
                if (Logger.isEnabled()) {
                    Logger.log("SQLite", "create index for table " + table + " SQL: " + sb.toString());
                }
                db.execSQL(sb.toString());
            }
        }
    }

    public static String indexName(String table, String column) {
        // Example: table "media" and column "path" give "idx_media_path".
        return "idx_" + table + "_" + column;
    }
}
