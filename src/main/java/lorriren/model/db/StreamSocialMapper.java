/*
 * Converts a stream_social row into a MediaSocial, parsing the comments and likes columns from
 * JSON. Columns are read by position in getColumns order. stream_id goes into mediaId and media_id
 * into userId, which is the mapping StreamSocialDao.save expects.
 */
package lorriren.model.db;

import android.database.Cursor;
import android.text.TextUtils;

import lorriren.model.data.MediaSocial;
import lorriren.model.ex.api.data.NMediaComments;
import lorriren.model.ex.api.data.NMediaLikes;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.JsonUtils;

final class StreamSocialMapper extends CursorMapper {

  @Override public Object mapRow(Cursor cursor) {
    return readSocial(cursor);
  }

  @Override
  public String[] getColumns() {
    return new String[] {
        "id", "stream_id", "media_id",
        "comments", "likes" };
  }

  public MediaSocial readSocial(Cursor cursor) {
    MediaSocial media = new MediaSocial();

    media.mediaId = cursor.getLong(1);
    media.userId = cursor.getLong(2);
    // A null or empty column is not parsed, so the matching field keeps whatever the new
    // MediaSocial set it to.
    if (!TextUtils.isEmpty(cursor.getString(3))) {
      media.commentInfo = JsonUtils.fromJson(cursor.getString(3), NMediaComments.class);
    }
    if (!TextUtils.isEmpty(cursor.getString(4))) {
      media.likeInfo = JsonUtils.fromJson(cursor.getString(4), NMediaLikes.class);
    }
    return media;
  }
}
