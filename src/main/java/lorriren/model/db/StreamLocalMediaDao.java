/*
 * Reads and writes the stream_local_media link table, which pairs stream ids with local media ids.
 * The two queries return the ids on one side of a link for a given id on the other side. The
 * deletes remove links by stream, by local media or by both, and insertLocalMedia adds one row per
 * local media id for a stream.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import lorriren.model.db2.BaseTable;
import lorriren.model.util.IdQuery;
import lorriren.model.util.SqlQuery;

public final class StreamLocalMediaDao extends BaseTable {

    /**
     * Each IdQuery supplies the one-column projection and also reads that id column back from the
     * cursor, so a query uses the same instance for both.
     */
    private static final IdQuery streamIdProjection = new IdQuery(new String[]{"stream_id"});
    private static final IdQuery localMediaIdProjection = new IdQuery(new String[]{"local_media_id"});

    public StreamLocalMediaDao() {
        super("stream_local_media");
    }

    public long[] getStreamIdsByLocalMedia(SQLiteDatabase reader, long localMediaId) {
        SqlQuery query = SqlQuery.whereLong("local_media_id", localMediaId).build();
        Cursor cursor = reader.query(tableName, streamIdProjection.getProjection(), query.getSelection(), query.getSelectionArgs(), null, null, null);
        return streamIdProjection.readIds(cursor);
    }

    public long[] getLocalMediaIdsByStream(SQLiteDatabase reader, long streamId) {
        SqlQuery query = SqlQuery.whereLong("stream_id", streamId).build();
        Cursor cursor = reader.query(tableName, localMediaIdProjection.getProjection(), query.getSelection(), query.getSelectionArgs(), null, null, null);
        return localMediaIdProjection.readIds(cursor);
    }

    /**
     * The selection is built from both stream_id and local_media_id, so it targets the link
     * between this one stream and this one media item.
     */
    public void deleteByStreamAndLocalMedia(SQLiteDatabase writer, long streamId, long localMediaId) {
        SqlQuery query = SqlQuery
                .whereLong("stream_id", streamId)
                .whereLong("local_media_id", localMediaId)
                .build();
        writer.delete(tableName, query.getSelection(), query.getSelectionArgs());
    }

    public void deleteByStreamId(SQLiteDatabase writer, long streamId) {
        SqlQuery query = SqlQuery.whereLong("stream_id", streamId).build();
        writer.delete(tableName, query.getSelection(), query.getSelectionArgs());
    }

    public void deleteByLocalMediaId(SQLiteDatabase writer, long localMediaId) {
        SqlQuery query = SqlQuery.whereLong("local_media_id", localMediaId).build();
        writer.delete(tableName, query.getSelection(), query.getSelectionArgs());
    }

    /**
     * A null array returns without writing, and an empty one writes nothing. One ContentValues is
     * reused for all rows. Because of the table's UNIQUE(stream_id, local_media_id) ON CONFLICT
     * REPLACE rule, ids {3, 3} for stream 7 leave a single row, with the second insert replacing
     * the first.
     */
    public void insertLocalMedia(SQLiteDatabase writer, long streamId, long[] localMediaIds) {
        if (localMediaIds == null) {
            return;
        }

        ContentValues values = new ContentValues();
        for (long localMediaId : localMediaIds) {
            insertRow(writer, streamId, localMediaId, values);
        }
    }

    private void insertRow(SQLiteDatabase writer, long streamId, long localMediaId, ContentValues values) {
        fillValues(streamId, localMediaId, values);
        writer.insert("stream_local_media", null, values);
    }

    private void fillValues(long streamId, long localMediaId, ContentValues values) {
        // Clearing first keeps keys from the previous row out of this one.
        values.clear();

        values.put("stream_id", streamId);
        values.put("local_media_id", localMediaId);
    }
}
