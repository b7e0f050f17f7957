/*
 * Stores and reads the media items attached to each stream in the stream_media table, keyed by the
 * pair of stream_id and media_id. Reads go through the shared StreamMediaMapper, whose column list
 * fixes what each query selects. Writes build ContentValues with fillValues or fillUpdateValues.
 * save decides between update and insert by first checking whether the pair exists, and the "new"
 * flag marks items first inserted since the stream was last marked read. Every method works on the
 * database handle the caller passes in and opens no transaction of its own.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.List;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.MediaItem;
import lorriren.model.db2.BaseTable;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;
import solid.e.CloseUtils;

public final class StreamMediaDao extends BaseTable {
  /**
   * One mapper instance is shared by all calls, and readMedia indexes columns by the position its
   * getColumns gives them.
   */
  private final static CursorMapper<MediaItem> mapper = new StreamMediaMapper();
  /**
   * Key columns passed to exists when checking for an existing stream and media pair.
   */
  private final static String[] ID_COLS = { "stream_id", "media_id" };

  public StreamMediaDao() {
    super("stream_media");
  }

  /**
   * Returns every item of the stream, newest generated_at first, with no row limit.
   */
  public List<MediaItem> listByStreamId(SQLiteDatabase db, long streamId) {
    return queryByGeneratedAt(db, streamId, null);
  }

  /**
   * type 0 gives generated_at order. Any other value sorts by posted_at, then creator, then
   * generated_at, each descending, so type 1 and type -1 behave alike.
   */
  public List<MediaItem> listByStreamIdSorted(SQLiteDatabase db, long streamId, int type) {
    if(type == 0)
      return listByStreamId(db, streamId);
    else
      return queryByPostedAt(db, streamId, null);
  }

  /**
   * Counts the stream's rows whose new flag is 1. It yields 0 when the cursor is null or has no
   * row, and it closes the cursor before returning.
   */
  public int countNewByStreamId(SQLiteDatabase db, long streamId) {
    Cursor cursor =
        db.query("stream_media", new String[]{ "count(media_id)" },
            "stream_id = ? AND new = ?",
            new String[]{ String.valueOf(streamId), "1" }, null, null, null);
    int count = 0;
    if (cursor != null && cursor.moveToFirst()) {
      count = cursor.getInt(0);
    }

    CloseUtils.closeQuietly(cursor);
    return count;
  }

  public List<MediaItem> listRecentByStreamId(SQLiteDatabase db, long streamId) {
    return queryByGeneratedAt(db, streamId, "8");
  }

  public MediaItem getByStreamIdAndMediaId(SQLiteDatabase db, long streamId, long sourceId) {
    // Sorting by generated_at with a limit of 1 makes the result the newest matching row if more
    // than one ever matches.
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("media_id", sourceId).build();
    Cursor cursor =
        db.query("stream_media", mapper.getColumns(), query.getSelection(), query.getSelectionArgs(), null, null,
            "generated_at DESC", "1");
    return mapper.mapSingle(cursor);
  }

  /**
   * Removes all of the stream's media rows in one statement.
   */
  public void deleteByStreamId(SQLiteDatabase db, long streamId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).build();
    db.delete("stream_media", query.getSelection(), query.getSelectionArgs());
  }

  /**
   * Matches media_id alone, so the item is removed from every stream that holds it.
   */
  public void deleteByMediaId(SQLiteDatabase db, long mediaId) {
    SqlQuery query = SqlQuery.whereLong("media_id", mediaId).build();
    db.delete("stream_media", query.getSelection(), query.getSelectionArgs());
  }

  public void deleteByStreamIdAndMediaId(SQLiteDatabase db, long streamId, long mediaId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("media_id", mediaId).build();
    db.delete("stream_media", query.getSelection(), query.getSelectionArgs());
  }

  /**
   * One ContentValues object is reused for every item. save clears it through fillValues, so keys
   * from an earlier item never carry over to the next.
   */
  public void saveAll(SQLiteDatabase db, Collection<MediaItem> medias) {
    ContentValues values = new ContentValues();

    for (MediaItem media : medias) {
      save(db, media, values);
    }
  }

  /**
   * values is scratch space that this method overwrites, so whatever the caller put in it is lost.
   */
  public void save(SQLiteDatabase db, MediaItem media, ContentValues values) {
    fillValues(media, values);

    // The stream id comes from media.albumId and the media id from media.sourceId.
    if (hasStreamMedia(db, media.albumId, media.sourceId)) {
      SqlQuery query = SqlQuery.whereLong("stream_id", media.albumId).whereLong("media_id", media.sourceId).build();
      // An existing row is rewritten with new set to 0, so re-saving an item clears its unread
      // mark. Only a first insert keeps the 1 that fillValues put there.
      values.put("new", 0);
      db.update("stream_media", values, query.getSelection(), query.getSelectionArgs());
    } else {
      db.insert("stream_media", null, values);
    }
  }

  /**
   * Matches media_id only, so the refreshed fields land in every stream row for that media.
   * stream_id, creator, owner, new, created_at and posted_at keep their stored values.
   */
  public void updateMedia(SQLiteDatabase db, CloudMedia media) {
    SqlQuery query = SqlQuery.whereLong("media_id", media.id).build();

    ContentValues values = new ContentValues();
    fillUpdateValues(media, values);
    db.update("stream_media", values, query.getSelection(), query.getSelectionArgs());
  }

  /**
   * Returns the number of rows changed, which is 0 for a stream with no rows.
   */
  public int markReadByStreamId(SQLiteDatabase db, long streamId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).build();

    ContentValues values = new ContentValues();
    values.put("new", 0);

    return db.update("stream_media", values, query.getSelection(), query.getSelectionArgs());
  }

  /**
   * limit goes straight to SQLite's LIMIT. null means no limit, and the "8" from
   * listRecentByStreamId caps the list at eight rows.
   */
  private List<MediaItem> queryByGeneratedAt(SQLiteDatabase db, long streamId, String limit) {
    Cursor cursor = db.query("stream_media", mapper.getColumns(), "stream_id = ?",
        new String[] { String.valueOf(streamId) }, null, null, "generated_at DESC", limit);
    return mapper.mapAll(cursor);
  }

  private List<MediaItem> queryByPostedAt(SQLiteDatabase db, long streamId, String limit) {
    Cursor cursor = db.query("stream_media", mapper.getColumns(), "stream_id = ?",
        new String[]{ String.valueOf(streamId) }, null, null, "posted_at DESC, creator DESC, generated_at DESC", limit);
    return mapper.mapAll(cursor);
  }

  private boolean hasStreamMedia(SQLiteDatabase db, long streamId, long sourceId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("media_id", sourceId).build();
    return super.exists(db, ID_COLS, query);
  }

  /**
   * Clears first so a reused values object holds only this item's columns. new is set to 1 here,
   * and save overrides it for an existing row.
   */
  private void fillValues(MediaItem media, ContentValues values) {
    values.clear();
    values.put("stream_id", media.albumId);
    values.put("creator", media.dateAdded);
    values.put("new", 1);

    values.put("media_id", media.sourceId);
    values.put("md5", media.md5);
    values.put("generated_at", media.generatedAt);
    values.put("owner", media.dateModified);
    values.put("created_at", media.createdAt);
    values.put("posted_at", media.sortTime);

    values.put("source_path", media.sourcePath);
    values.put("size", media.fileSize);
    values.put("format", media.format);

    values.put("token", media.thumbnail);

    values.put("original_fid", media.fileName);

    values.put("taken_at", media.takenAt);

    values.put("latitude", media.latitude);
    values.put("longitude", media.longitude);
    values.put("location", media.location);

    values.put("duration", media.duration);
  }

  /**
   * quality_score and sim_class are written only by this path, because fillValues never sets them.
   */
  private void fillUpdateValues(CloudMedia cloudMedia, ContentValues values) {
    values.clear();

    values.put("media_id", cloudMedia.id);
    values.put("md5", cloudMedia.md5);
    values.put("generated_at", cloudMedia.generatedAt);
    values.put("source_path", cloudMedia.sourcePath);
    values.put("size", cloudMedia.fileSize);
    values.put("format", cloudMedia.format);
    values.put("taken_at", cloudMedia.takenAt);
    values.put("latitude", cloudMedia.latitude);
    values.put("longitude", cloudMedia.longitude);
    values.put("location", cloudMedia.location);
    values.put("duration", cloudMedia.duration);
    values.put("token", cloudMedia.localPath);
    values.put("original_fid", cloudMedia.originalFid);
    values.put("quality_score", cloudMedia.qualityScore);
    values.put("sim_class", cloudMedia.simClass);
  }
}
