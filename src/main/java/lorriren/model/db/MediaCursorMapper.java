/*
 * Maps one row of a media table query to a LocalMedia by reading columns strictly by position.
 * getColumns must therefore list the columns in the exact order readMedia consumes them.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.LocalMedia;
import lorriren.model.util.CursorMapper;

final class MediaCursorMapper extends CursorMapper {
    @Override public Object mapRow(Cursor cursor) {
        return readMedia(cursor);
    }

    /**
     * Order matters: readMedia walks these 20 columns by index, so inserting or reordering a name
     * shifts every later field.
     */
    @Override public String[] getColumns() {
        return new String[] {
            "local_id",
            "local_path",
            "md5",
            "generated_at",
            "source_path",
            "created_at",
            "size",
            "format",
            "taken_at",
            "latitude",
            "longitude",
            "location",
            "description",
            "duration",
            "sync_state",
            "sync_priority",
            "fail_type",
            "fail_info",
            "secret",
            "original_local_path"
        };
    }

    public LocalMedia readMedia(Cursor cursor) {
        // Each idx++ advances one column, so every read or skip here must stay in step with
        // getColumns.
        int idx = 0;
        long localId = cursor.getLong(idx++);
        String path = cursor.getString(idx++);
        String md5 = cursor.getString(idx++);
        // Index 3 is the generated_at column, which is passed to LocalMedia as sid.
        long sid = cursor.getLong(idx++);
        String sourcePath = cursor.getString(idx++);
        long createdAt = cursor.getLong(idx++);
        long size = cursor.getLong(idx++);
        String format = readString(cursor, idx++);
        long takenAt = cursor.getLong(idx++);
        double latitude = cursor.getDouble(idx++);
        double longitude = cursor.getDouble(idx++);
        // location is read but not used; the description column is skipped
        cursor.getString(idx++);
        idx++;
        long duration = cursor.getLong(idx++);
        int state = cursor.getInt(idx++);
        int priority = cursor.getInt(idx++);
        int failType = cursor.getInt(idx++);
        String failInfo = cursor.getString(idx++);
        // Index 18 is the secret column. Only a value of 1 sets deleted below, and any other value
        // gives false.
        int deleted = cursor.getInt(idx++);
        // Index 19 is the original_local_path column, which is stored as originalLocalPath.
        String mimeType = cursor.getString(idx++);
        LocalMedia media = new LocalMedia(localId, path, sid, createdAt, format, size, takenAt,
            latitude, longitude, duration);
        media.md5 = md5;
        media.syncState = state;
        media.syncPriority = priority;
        media.failType = failType;
        media.failInfo = failInfo;
        media.sourcePath = sourcePath;
        media.deleted = (deleted == 1);
        media.originalLocalPath = mimeType;
        return media;
    }
}
