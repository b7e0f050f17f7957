/*
 * Turns one cloud_media row into a CloudMedia. getColumns gives the projection and readCloudMedia
 * reads by position, so both must list the columns in the same order.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.CloudMedia;
import lorriren.model.util.CursorMapper;

final class CloudMediaCursorMapper extends CursorMapper {

    @Override
    public Object mapRow(Cursor cursor) {
        return readCloudMedia(cursor);
    }

    @Override
    public String[] getColumns() {
        // Index 0 is id and index 15 is secret; adding or moving a column means changing every
        // index in readCloudMedia.
        return new String[] {
                "id", "md5", "generated_at", "created_at",
                "size", "format", "token", "original_fid",
                "taken_at", "latitude", "longitude", "location", "duration",
                "quality_score", "sim_class",
                "secret",
        };
    }

    public CloudMedia readCloudMedia(Cursor cursor) {
        long id = cursor.getLong(0);
        String md5 = cursor.getString(1);
        long generatedAt = cursor.getLong(2);
        long createdAt = cursor.getLong(3);
        long size = cursor.getLong(4);
        // format goes through the inherited readString helper instead of getString.
        String format = readString(cursor, 5);
        // The token column becomes the fid argument; CloudMediaDao writes localPath into token.
        String fid = cursor.getString(6);
        String origianlFid = cursor.getString(7);
        long takenAt = cursor.getLong(8);
        double latitude = cursor.getDouble(9);
        double longitude = cursor.getDouble(10);
        String location = cursor.getString(11);
        long duration = cursor.getLong(12);
        int qualityScore = cursor.getInt(13);
        long simClass = cursor.getLong(14);
        // Only a stored 1 counts as true; 0 or any other value gives false.
        boolean secret = cursor.getInt(15) == 1;

        // The source path is passed as an empty string and the seventeenth argument as null;
        // neither comes from the row.
        CloudMedia media = new CloudMedia(id, generatedAt, md5, format, size, createdAt, "",
                takenAt, latitude, longitude, location, duration, fid, origianlFid,
                qualityScore, simClass, null, secret
        );
        return media;
    }
}
