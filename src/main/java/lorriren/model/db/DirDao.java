/*
 * Reads and writes the dir table, where each folder is found by its path and carries an integer
 * status. Rows map to MediaFolder through DirCursorMapper, with the path as key and the status in
 * count. save and saveAll update or insert by path, listUnsynced returns rows with status 0, and
 * markAllUnsynced moves those rows to status 2.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lorriren.model.db2.BaseTable;
import lorriren.model.data.MediaFolder;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;

import java.util.List;

public final class DirDao extends BaseTable {

    private static final CursorMapper<MediaFolder> mapper = new DirCursorMapper();
    /**
     * Projection for the existence check only.
     */
    private static final String[] idColumns = {"_id"};

    public DirDao() {
        super("dir");
    }

    public List<MediaFolder> listAll(SQLiteDatabase db) {
        Cursor cursor = db.query("dir", mapper.getColumns(), null, null, null, null, null);
        return mapper.mapAll(cursor);
    }

    public List<MediaFolder> listUnsynced(SQLiteDatabase db) {
        SqlQuery sqlQuery = SqlQuery.whereInt("status", 0).build();
        Cursor cursor = db.query("dir", mapper.getColumns(), sqlQuery.getSelection(),
                sqlQuery.getSelectionArgs(), null, null, null);
        return mapper.mapAll(cursor);
    }

    public void save(SQLiteDatabase db, MediaFolder folder) {
        upsert(db, folder, new ContentValues());
    }

    public void saveAll(SQLiteDatabase db, List<MediaFolder> folders) {
        // One ContentValues is shared across the loop; fillValues clears it for each folder.
        ContentValues cv = new ContentValues();
        for (MediaFolder folder : folders) {
            upsert(db, folder, cv);
        }
    }

    public MediaFolder findByPath(SQLiteDatabase db, String path) {
        SqlQuery sqlQuery = SqlQuery.whereString("path", path).build();
        Cursor cursor = db.query("dir", mapper.getColumns(), sqlQuery.getSelection(),
                sqlQuery.getSelectionArgs(), null, null, null);
        // Returns the first matching row; DirTable sets no unique rule on path, so more than one
        // row can match.
        return mapper.mapFirst(cursor);
    }

    public void markAllUnsynced(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("status", 2);

        // Only rows with status 0 change. Example: rows with status 0, 1 and 2 end up as 2, 1 and
        // 2.
        SqlQuery sqlQuery = SqlQuery.whereInt("status", 0).build();
        db.update("dir", cv, sqlQuery.getSelection(), sqlQuery.getSelectionArgs());
    }

    private void upsert(SQLiteDatabase db, MediaFolder folder, ContentValues cv) {
        fillValues(folder, cv);
        if (exists(db, folder.key)) {
            SqlQuery sqlQuery = SqlQuery.whereString("path", folder.key).build();
            // Updates every row with that path; an insert instead gets its _id from AUTOINCREMENT.
            db.update("dir", cv, sqlQuery.getSelection(), sqlQuery.getSelectionArgs());
        } else {
            db.insert("dir", null, cv);
        }
    }

    private boolean exists(SQLiteDatabase db, String path) {
        SqlQuery sqlQuery = SqlQuery.whereString("path", path).build();
        return exists(db, idColumns, sqlQuery);
    }

    private void fillValues(MediaFolder folder, ContentValues cv) {
        cv.clear();
        cv.put("path", folder.key);
        cv.put("status", folder.count);
    }
}
