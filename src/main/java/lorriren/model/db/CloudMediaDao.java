/*
 * Reads and writes the cloud_media table. listAll maps full rows through CloudMediaCursorMapper.
 * findIdBySize and findIdByMd5 read only the id column through a LongQuery whose default is 0, so
 * 0 means no match. save inserts or updates depending on whether the id already exists, writing
 * the fields that fillValues collects, while setSecret and delete touch a single row by id.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import lorriren.model.db2.BaseTable;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.LongQuery;
import lorriren.model.util.SqlQuery;

import java.util.List;

public final class CloudMediaDao extends BaseTable {

    private static final CursorMapper<CloudMedia> mapper = new CloudMediaCursorMapper();
    private static final String[] idColumns = {"id"};
    /**
     * Reads the first column as a long and falls back to 0L, which CloudMediaCache treats as not
     * found.
     */
    private static final LongQuery idReader = new LongQuery(idColumns, 0L);

    public CloudMediaDao() {
        super("cloud_media");
    }

    @NonNull
    public List<CloudMedia> listAll(SQLiteDatabase db) {
        // Ordering by id lets CloudMediaCache append the keys in sorted order.
        Cursor cursor = db.query("cloud_media", mapper.getColumns(), null /*selection*/, null /*selectionArgs*/, null /*groupBy*/,
                null /*having*/, "id" /*orderBy*/);
        return mapper.mapAll(cursor);
    }

    public long findIdBySize(SQLiteDatabase db, @NonNull LocalMedia media) {
        // Several rows can share a size, and no limit or order is given, so the id returned is
        // whichever row readLong takes from SQLite's result.
        SqlQuery sqlQuery = SqlQuery.whereLong("size", media.fileSize).build();
        Cursor cursor = db.query("cloud_media", idReader.getProjection(), sqlQuery.getSelection(),
                sqlQuery.getSelectionArgs(), null, null, null);
        return idReader.readLong(cursor);
    }

    public long findIdByMd5(SQLiteDatabase db, @NonNull String md5) {
        SqlQuery sqlQuery = SqlQuery.whereString("md5", md5).build();
        // The last argument "1" limits the result to one row.
        Cursor cursor = db.query("cloud_media", idReader.getProjection(), sqlQuery.getSelection(),
                sqlQuery.getSelectionArgs(), null, null, null, "1");
        return idReader.readLong(cursor);
    }

    public void save(SQLiteDatabase db, @NonNull CloudMedia media) {
        upsert(db, media, new ContentValues());
    }

    public void setSecret(SQLiteDatabase db, long mediaId, boolean value) {
        ContentValues cv = new ContentValues();
        cv.put("secret", value);
        SqlQuery sqlQuery = SqlQuery.whereLong("id", mediaId).build();
        db.update("cloud_media", cv, sqlQuery.getSelection(), sqlQuery.getSelectionArgs());
    }

    public void delete(SQLiteDatabase db, long id) {
        SqlQuery sqlQuery = SqlQuery.whereLong("id", id).build();
        db.delete("cloud_media", sqlQuery.getSelection(), sqlQuery.getSelectionArgs());
    }

    private boolean exists(SQLiteDatabase db, long id) {
        SqlQuery sqlQuery = SqlQuery.whereLong("id", id).build();
        return exists(db, idColumns, sqlQuery);
    }

    private void upsert(SQLiteDatabase db, @NonNull CloudMedia media, ContentValues cv) {
        fillValues(media, cv);
        // An existing id gets an update of all collected columns; otherwise a new row is inserted
        // with the media's own id.
        if (exists(db, media.id)) {
            SqlQuery sqlQuery = SqlQuery.whereLong("id", media.id).build();
            db.update("cloud_media", cv, sqlQuery.getSelection(), sqlQuery.getSelectionArgs());
        } else {
            db.insert("cloud_media", null, cv);
        }
    }

    private void fillValues(@NonNull CloudMedia media, ContentValues cv) {
        // Clearing first lets one ContentValues be reused across calls.
        cv.clear();
        cv.put("id", media.id);
        cv.put("md5", media.md5);
        cv.put("generated_at", media.generatedAt);
        cv.put("created_at", media.createdAt);
        cv.put("taken_at", media.takenAt);
        cv.put("source_path", media.sourcePath);
        cv.put("size", media.fileSize);
        cv.put("format", media.format);
        cv.put("latitude", media.latitude);
        cv.put("longitude", media.longitude);
        cv.put("location", media.location);
        cv.put("duration", media.duration);
        // localPath is stored in the token column, which the mapper reads back as fid.
        cv.put("token", media.localPath);
        cv.put("original_fid", media.originalFid);
        cv.put("quality_score", media.qualityScore);
        cv.put("sim_class", media.simClass);
        // The deleted flag is written to secret as 1 or 0, matching the mapper's check for 1.
        cv.put("secret", media.deleted ? 1 : 0);

        // A null or empty sourcePath is dropped, so an update keeps the stored source_path and an
        // insert leaves it unset.
        if (TextUtils.isEmpty(media.sourcePath)) {
            cv.remove("source_path");
        }
    }
}
