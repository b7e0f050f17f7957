/*
 * Defines the user table as name-and-type pairs: integer primary key id, text name, pinyin and
 * avatar columns, and integer gender, is_contact and access_time that default to 0 and cannot be
 * null. Constraints and index columns are returned as null.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public class UserSchema extends TableDefinition {

    @Override
    public String getTableName() {
        return "user";
    }

    @Override
    protected String[] getColumns() {
        return new String[] {
                "id", "INTEGER PRIMARY KEY",
                "name", "TEXT",
                "name_pinyin", "TEXT",
                "screen_name", "TEXT",
                "screen_name_pinyin", "TEXT",
                "avatar_fid", "TEXT",
                "gender", "INTEGER NOT NULL DEFAULT 0",
                "is_contact", "INTEGER NOT NULL DEFAULT 0",
                "access_time", "INTEGER NOT NULL DEFAULT 0"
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
