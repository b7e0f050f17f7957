/*
 * Turns one local_media row, read with the projection from getColumns, into a LocalMedia entity.
 * readMedia reads each field by position rather than by name, so its indices and the getColumns
 * array must stay in the same order. Adding, removing or moving a column means changing both
 * together, or values land in the wrong fields.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.LocalMedia;
import lorriren.model.util.CursorMapper;

final class LocalMediaRowMapper extends CursorMapper<LocalMedia> {

    @Override
    public LocalMedia mapRow(Cursor cursor) {
        return readMedia(cursor);
    }

    @Override
    public String[] getColumns() {
        // The positions run from 0 for local_id to 20 for cv_id, and readMedia depends on this
        // exact order.
        return new String[]{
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
                "original_local_path",
                "cv_id",
        };
    }

    public LocalMedia readMedia(Cursor cursor) {

        // 1st step: must comply with the order in getColumns

        long localId = cursor.getLong(0);
        String path = cursor.getString(1);
        String md5 = cursor.getString(2);

        long generatedAt = cursor.getLong(3);
        String sourcePath = cursor.getString(4);

        long createdAt = cursor.getLong(5);
        long size = cursor.getLong(6);
        String format = readString(cursor, 7);
        long takenAt = cursor.getLong(8);
        double latitude = cursor.getDouble(9);
        double longitude = cursor.getDouble(10);
        cursor.getString(11);
        // duration sits at index 13, after location and description in getColumns.
        long duration = cursor.getLong(13);

        int syncStare = cursor.getInt(14);
        int syncPriority = cursor.getInt(15);
        int failType = cursor.getInt(16);
        String failInfo = cursor.getString(17);

        int secret = cursor.getInt(18);
        String originalPath = cursor.getString(19);
        long cvId = cursor.getLong(20);

        // 2rd step: according to your need to initial your entity

        LocalMedia media = new LocalMedia(localId, path, generatedAt, createdAt, format, size, takenAt, latitude, longitude, duration);
        media.md5 = md5;
        media.syncState = syncStare;
        media.syncPriority = syncPriority;
        media.failType = failType;
        media.failInfo = failInfo;
        media.sourcePath = sourcePath;
        // A secret value of 1 means deleted, and any other value, including 0, means not deleted.
        media.deleted = (secret == 1) ? true : false;
        media.originalLocalPath = originalPath;

        media.cvId = cvId;

        return media;
    }
}
