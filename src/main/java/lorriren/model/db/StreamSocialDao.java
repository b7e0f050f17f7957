/*
 * Caches comment and like data per stream media in stream_social, storing each as a JSON string.
 * Each of the three save methods checks for an existing stream and media row, then updates it or
 * inserts one. saveComments and saveLikes write only their own column, so an update leaves the
 * other one untouched. Reads go through StreamSocialMapper.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import lorriren.model.data.MediaSocial;
import lorriren.model.db2.BaseTable;
import lorriren.model.ex.api.data.NMediaComments;
import lorriren.model.ex.api.data.NMediaLikes;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.JsonUtils;
import lorriren.model.util.SqlQuery;

public class StreamSocialDao extends BaseTable {
  private final static CursorMapper<MediaSocial> mapper = new StreamSocialMapper();
  /**
   * Only the id column is selected when checking whether a row exists.
   */
  private String[] keyColumns = { "id" };

  public StreamSocialDao() { super("stream_social"); }

  /**
   * Never returns null. A missing row yields a freshly constructed MediaSocial.
   */
  public MediaSocial getByStreamIdAndMediaId(SQLiteDatabase db, long streamId, long sourceId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("media_id", sourceId).build();
    Cursor cursor = db.query("stream_social", mapper.getColumns(), query.getSelection(), query.getSelectionArgs(), null,
        null, null);
    MediaSocial media = mapper.mapFirst(cursor);
    return media == null ? new MediaSocial() : media;
  }

  /**
   * In a MediaSocial, mediaId carries the stream_id and userId carries the media_id, matching how
   * StreamSocialMapper fills it. An object read from a row therefore saves back to that same row.
   */
  public void save(SQLiteDatabase db, MediaSocial mediaSocial) {
    ContentValues values = new ContentValues();
    fillValues(mediaSocial, values);

    // The table has no unique constraint on the pair, so this existence check is what stops a
    // second row from being inserted for the same stream and media.
    if (hasRow(db, mediaSocial.mediaId, mediaSocial.userId)) {
      SqlQuery query = SqlQuery.whereLong("stream_id", mediaSocial.mediaId).whereLong("media_id", mediaSocial.userId).build();
      db.update("stream_social", values, query.getSelection(), query.getSelectionArgs());
    } else {
      db.insert("stream_social", null, values);
    }
  }

  /**
   * On first insert the likes column stays null, and the mapper skips parsing it.
   */
  public void saveComments(SQLiteDatabase db, long streamId, NMediaComments commentInfo) {
    ContentValues values = new ContentValues();
    fillCommentValues(streamId, commentInfo.mediaId, commentInfo, values);

    if (hasRow(db, streamId, commentInfo.mediaId)) {
      SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("media_id", commentInfo.mediaId).build();
      db.update("stream_social", values, query.getSelection(), query.getSelectionArgs());
    } else {
      db.insert("stream_social", null, values);
    }
  }

  /**
   * Works like saveComments but writes only the likes column, so stored comments survive an
   * update.
   */
  public void saveLikes(SQLiteDatabase db, long streamId, NMediaLikes likeInfo) {
    ContentValues values = new ContentValues();
    fillLikeValues(streamId, likeInfo.mediaId, likeInfo, values);

    if (hasRow(db, streamId, likeInfo.mediaId)) {
      SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("media_id", likeInfo.mediaId).build();
      db.update("stream_social", values, query.getSelection(), query.getSelectionArgs());
    } else {
      db.insert("stream_social", null, values);
    }
  }

  private boolean hasRow(SQLiteDatabase db, long streamId, long sourceId) {
    SqlQuery query = SqlQuery.whereLong("stream_id", streamId).whereLong("media_id", sourceId).build();
    return exists(db, keyColumns, query);
  }

  /**
   * True only when the stored comment JSON parsed to an object with a nonzero total. A missing
   * row, an empty column or a total of 0 all give false.
   */
  public boolean hasComments(SQLiteDatabase db, long streamId, long sourceId) {
    MediaSocial mediaSocial = getByStreamIdAndMediaId(db, streamId, sourceId);
    return mediaSocial.commentInfo != null && mediaSocial.commentInfo.total != 0;
  }

  /**
   * Both JSON columns are written here, unlike the single-column fill methods.
   */
  private void fillValues(MediaSocial media, ContentValues values) {
    values.clear();
    values.put("stream_id", media.mediaId);
    values.put("media_id", media.userId);

    values.put("comments", JsonUtils.toJson(media.commentInfo, NMediaComments.class));
    values.put("likes", JsonUtils.toJson(media.likeInfo, NMediaLikes.class));
  }

  private void fillCommentValues(long streamId, long mediaId, NMediaComments commentInfo, ContentValues values) {
    values.clear();
    values.put("stream_id", streamId);
    values.put("media_id", mediaId);

    values.put("comments", JsonUtils.toJson(commentInfo, NMediaComments.class));
  }

  private void fillLikeValues(long streamId, long mediaId, NMediaLikes likeInfo, ContentValues values) {
    values.clear();
    values.put("stream_id", streamId);
    values.put("media_id", mediaId);

    values.put("likes", JsonUtils.toJson(likeInfo, NMediaLikes.class));
  }

}
