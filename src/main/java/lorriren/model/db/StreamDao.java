/*
 * Reads and writes rows of the stream table through shared cursor mappers, keyed by the id column.
 * Only the secret-filtered list uses the mapper that also decodes the cover blob; the other reads
 * skip it. Saves are upserts: saveInternal fills a reusable ContentValues, adds the dirty flag,
 * then updates when a row with that id exists and inserts otherwise. Covers are stored as a
 * FlatBuffers RecordRoot blob written by encodeCovers and read back by decodeCovers, which
 * StreamCoverRowMapper calls. Single-column setters update one column by id without changing
 * dirty, apart from setDirty itself.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.nio.ByteBuffer;
import java.util.List;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Stream;
import lorriren.model.data.flatbuffers.RecordRoot;
import lorriren.model.data.flatbuffers.RecordTable;
import lorriren.model.db2.BaseTable;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.LongQuery;
import lorriren.model.util.SqlQuery;
import solid.e.CloseUtils;

public final class StreamDao extends BaseTable {
    private static final CursorMapper<Stream> STREAM_MAPPER = new StreamRowMapper();
    private static final String[] ID_COLUMN = new String[]{"id"};
    /**
     * Built with -1L as its default value; findDirtyId returns whatever readLong gives for the
     * cursor.
     */
    private static final LongQuery ID_QUERY = new LongQuery(ID_COLUMN, -1L);
    private static final CursorMapper<String> PREV_NAME_MAPPER = new PrevNameMapper();
    private static final CursorMapper<Stream> STREAM_COVER_MAPPER = new StreamCoverRowMapper();

    public StreamDao() {
        super("stream");
    }

    /**
     * Returns every stream without cover data, pinned rows first and within each group the largest
     * date_ordered first.
     */
    public List<Stream> listAll(SQLiteDatabase db) {
        Cursor cursor = db.query("stream", STREAM_MAPPER.getColumns(),
                null, null, null, null, "pin DESC, date_ordered DESC");
        return STREAM_MAPPER.mapAll(cursor);
    }

    /**
     * Same order as listAll, but only rows whose secret column equals 1 or 0 as asked, and each
     * Stream carries its decoded covers.
     */
    public List<Stream> listBySecret(SQLiteDatabase db, boolean secret) {
        SqlQuery query = SqlQuery.whereInt("secret", secret ? 1 : 0).build();
        Cursor cursor = db.query("stream", STREAM_COVER_MAPPER.getColumns(),
                query.getSelection(), query.getSelectionArgs(),
                null, null, "pin DESC, date_ordered DESC");
        return STREAM_COVER_MAPPER.mapAll(cursor);
    }

    /**
     * Uses the cover-less mapper, so the returned Stream has no decoded covers even when the row
     * stores some.
     */
    public Stream getById(SQLiteDatabase db, long id) {
        SqlQuery selection = SqlQuery.whereLong("id", id).build();
        Cursor cursor = db.query("stream", STREAM_MAPPER.getColumns(),
                selection.getSelection(), selection.getSelectionArgs(), null, null, null);
        return STREAM_MAPPER.mapFirst(cursor);
    }

    /**
     * Returns the id of one row whose dirty equals 1, the first by pin then date_ordered because
     * of the limit "1"; ID_QUERY holds -1 as its default for the read.
     */
    public long findDirtyId(SQLiteDatabase db) {
        SqlQuery selection = SqlQuery.whereInt("dirty", 1).build();

        Cursor cursor = db.query(tableName, ID_QUERY.getProjection(),
                selection.getSelection(), selection.getSelectionArgs(),
                null, null, "pin DESC, date_ordered DESC", "1");
        return ID_QUERY.readLong(cursor);
    }

    /**
     * Reads back the update_prev column that setPrevName writes.
     */
    public String getPrevName(SQLiteDatabase db, long id) {
        SqlQuery selection = SqlQuery.whereLong("id", id).build();

        Cursor cursor = db.query("stream", PREV_NAME_MAPPER.getColumns(),
                selection.getSelection(), selection.getSelectionArgs(), null, null, null);
        return PREV_NAME_MAPPER.mapFirst(cursor);
    }

    /**
     * A single save always marks the row dirty and uses a fresh ContentValues.
     */
    public void save(SQLiteDatabase db, Stream stream) {
        saveInternal(db, stream, true, new ContentValues());
    }

    /**
     * One ContentValues serves the whole loop; this works because fillValues clears it before each
     * stream.
     */
    public void saveAll(SQLiteDatabase db, List<Stream> streams, boolean dirty) {
        ContentValues values = new ContentValues();
        for (Stream stream : streams) {
            saveInternal(db, stream, dirty, values);
        }
    }

    public void setName(SQLiteDatabase db, long stream, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);

        SqlQuery selection = SqlQuery.whereLong("id", stream).build();
        db.update("stream", values, selection.getSelection(), selection.getSelectionArgs());
    }

    public void setPin(SQLiteDatabase db, long stream, boolean pin) {
        ContentValues values = new ContentValues();
        // Booleans are written as the text "1" or "0"; the mappers read them back with getInt.
        values.put("pin", pin ? "1" : "0");

        SqlQuery selection = SqlQuery.whereLong("id", stream).build();
        db.update("stream", values, selection.getSelection(), selection.getSelectionArgs());
    }

    public void setSecret(SQLiteDatabase db, long stream, boolean secret) {
        ContentValues values = new ContentValues();
        values.put("secret", secret ? "1" : "0");

        SqlQuery selection = SqlQuery.whereLong("id", stream).build();
        db.update("stream", values, selection.getSelection(), selection.getSelectionArgs());
    }

    public void setShareReminded(SQLiteDatabase db, long stream, boolean shareReminded) {
        ContentValues values = new ContentValues();
        values.put("share_reminded", shareReminded ? "1" : "0");

        SqlQuery selection = SqlQuery.whereLong("id", stream).build();
        db.update("stream", values, selection.getSelection(), selection.getSelectionArgs());
    }

    public void setDateOrdered(SQLiteDatabase db, long stream, long dateOrdered) {
        ContentValues values = new ContentValues();
        values.put("date_ordered", dateOrdered);

        SqlQuery selection = SqlQuery.whereLong("id", stream).build();
        db.update("stream", values, selection.getSelection(), selection.getSelectionArgs());
    }

    public void setDirty(SQLiteDatabase db, long stream, boolean dirty) {
        ContentValues values = new ContentValues();
        values.put("dirty", dirty ? "1" : "0");

        SqlQuery selection = SqlQuery.whereLong("id", stream).build();
        db.update("stream", values, selection.getSelection(), selection.getSelectionArgs());
    }

    /**
     * update_prev is not among the columns fillValues puts, so save and saveAll leave it as
     * stored.
     */
    public void setPrevName(SQLiteDatabase db, long stream, String prevName) {
        ContentValues values = new ContentValues();
        values.put("update_prev", prevName);

        SqlQuery selection = SqlQuery.whereLong("id", stream).build();
        db.update("stream", values, selection.getSelection(), selection.getSelectionArgs());
    }

    /**
     * sort_by is not written by fillValues either, so it survives later saves; getSortBy reads it
     * back.
     */
    public void setSortBy(SQLiteDatabase db, long stream, int sortBy) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("sort_by", sortBy);

        SqlQuery where = SqlQuery.whereLong("id", stream).build();
        db.update("stream", contentValues, where.getSelection(), where.getSelectionArgs());
    }

    /**
     * Returns the stored sort order limited to 0 or 1: a null cursor or no matching row gives 0,
     * and a stored 0 or 1 comes back as is. The finally block closes the cursor on every return
     * path, the early ones included.
     */
    public int getSortBy(SQLiteDatabase db, long stream) {
        SqlQuery where = SqlQuery.whereLong("id", stream).build();
        Cursor cursor = null;
        try {
            cursor = db.query("stream", new String[] {"sort_by"},
                    where.getSelection(), where.getSelectionArgs(), null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return 0;
            }

            int sortBy = cursor.getInt(0);
            switch (sortBy) {
                case 0:
                    return 0;
                case 1:
                    return 1;
            }

        } finally {
            CloseUtils.close(cursor);
        }

        // any other stored value falls back to 0
        return 0;
    }

    public void deleteById(SQLiteDatabase db, long stream) {
        SqlQuery selection = SqlQuery.whereLong("id", stream).build();
        db.delete("stream", selection.getSelection(), selection.getSelectionArgs());
    }

    /**
     * Serializes covers to a FlatBuffers RecordRoot; null or empty input gives null, which
     * fillValues then stores as the cover. For two covers the first loop creates twelve strings,
     * six per cover, the second builds two RecordTables, and their two offsets form the records
     * vector.
     */
    private static byte[] encodeCovers(CloudMedia[] cloudMedias) {
        if (cloudMedias == null || cloudMedias.length == 0) {
            return null;
        }

        com.google.flatbuffers.FlatBufferBuilder builder = new com.google.flatbuffers.FlatBufferBuilder();
        int[] cloudMediasOffset = new int[cloudMedias.length];
        int[] nameOffset = new int[cloudMedias.length];
        int[] pathOffset = new int[cloudMedias.length];
        int[] hashOffset = new int[cloudMedias.length];
        int[] flagsOffset = new int[cloudMedias.length];
        int[] kindOffset = new int[cloudMedias.length];
        int[] countOffset = new int[cloudMedias.length];
        // The first pass writes every string field before any RecordTable is started, because
        // FlatBuffers cannot build other objects while a table is open. A null string is
        // written as an empty string.
        for (int i = 0; i < cloudMedias.length; ++i) {
            CloudMedia cloudMedia = cloudMedias[i];
            nameOffset[i] = builder.createString(cloudMedia.localPath == null ? "" : cloudMedia.localPath);
            pathOffset[i] = builder.createString(cloudMedia.sourcePath == null ? "" : cloudMedia.sourcePath);
            hashOffset[i] = builder.createString(cloudMedia.md5 == null ? "" : cloudMedia.md5);
            flagsOffset[i] = builder.createString("");
            kindOffset[i] = builder.createString("");
            countOffset[i] = builder.createString(cloudMedia.originalFid == null ? "" : cloudMedia.originalFid);
        }

        // id goes to timestamp, token (localPath) to title, sourcePath to path, md5 to hash and
        // originalFid to count, while flags and kind stay empty. decodeCovers reads records back
        // through CloudMedia.fromRecord, so the two must stay in step.
        for (int i = 0; i < cloudMedias.length; ++i) {
            CloudMedia cloudMedia = cloudMedias[i];
            RecordTable.startRecordTable(builder);
            RecordTable.addTimestamp(builder, cloudMedia.id);
            RecordTable.addTitle(builder, nameOffset[i]);
            RecordTable.addPath(builder, pathOffset[i]);
            RecordTable.addHash(builder, hashOffset[i]);
            RecordTable.addFlags(builder, flagsOffset[i]);
            RecordTable.addKind(builder, kindOffset[i]);
            RecordTable.addCount(builder, countOffset[i]);
            cloudMediasOffset[i] = RecordTable.endRecordTable(builder);
        }

        // The vector keeps the table offsets in input order, so decodeCovers returns covers in the
        // same order.
        int records = RecordRoot.createVectorOfInts(builder, cloudMediasOffset);
        RecordRoot.finishRecordRoot(builder, RecordRoot.createRecordRoot(builder, records));

        // The finished data sits at the end of the builder's buffer and offset() is its size, so
        // exactly that many bytes are copied from the buffer's current position.
        ByteBuffer buf = builder.dataBuffer();
        byte[] bytes = new byte[builder.offset()];
        buf.get(bytes, 0, builder.offset());

        return bytes;
    }

    /**
     * Reads a RecordRoot from the blob and converts each record with CloudMedia.fromRecord,
     * keeping the stored order; the bytes must be in the layout encodeCovers writes.
     */
    static CloudMedia[] decodeCovers(byte[] bytes) {
        RecordRoot root = RecordRoot.getRootAsRecordRoot(ByteBuffer.wrap(bytes));
        int length = root.getRecordsLength();
        CloudMedia[] covers = new CloudMedia[length];
        for (int i = 0; i < length; ++i) {
            covers[i] = CloudMedia.fromRecord(root.getRecord(i));
        }

        return covers;
    }

    /**
     * Upsert for one stream. dirty is put after fillValues because fillValues clears the values
     * first. Update and insert both write the full set with id included, so an inserted row keeps
     * the stream's own id.
     */
    private void saveInternal(SQLiteDatabase executor, Stream stream, boolean dirty, ContentValues contentValues) {
        fillValues(stream, contentValues);
        contentValues.put("dirty", dirty ? 1 : 0);

        // Existence is checked by a separate query on id before any write.
        if (exists(executor, stream.id)) {
            SqlQuery selection = SqlQuery.whereLong("id", stream.id).build();
            executor.update("stream", contentValues, selection.getSelection(), selection.getSelectionArgs());
        } else {
            executor.insert("stream", null, contentValues);
        }
    }

    private boolean exists(SQLiteDatabase executor, long id) {
        SqlQuery selection = SqlQuery.whereLong("id", id).build();
        return exists(executor, ID_COLUMN, selection);
    }

    /**
     * Clears and then fills each column a save writes; share_reminded, sort_by and update_prev are
     * left out, so an update keeps their stored values. Cover is put only when coverMedias is
     * non-null, so a null array leaves the stored cover unchanged on update.
     */
    private void fillValues(Stream stream, ContentValues contentValues) {
        contentValues.clear();
        contentValues.put("id", stream.id);
        contentValues.put("name", stream.name);
        contentValues.put("date_ordered", stream.dateOrdered);
        contentValues.put("from_time", stream.createTime);
        contentValues.put("to_time", stream.updateTime);
        contentValues.put("owner", stream.owner);
        contentValues.put("favorite", stream.favorite ? "1" : "0");
        contentValues.put("pin", stream.pin ? "1" : "0");
        if (stream.coverMedias != null) {
            contentValues.put("cover", encodeCovers(stream.coverMedias));
        }
        // secret and media_count are put as integers, whereas favorite and pin above are put as
        // text.
        contentValues.put("secret", stream.secret ? 1 : 0);
        contentValues.put("media_count", stream.mediaCount);
    }
}
