/*
 * Manages the cloud_media_tag link table that pairs media ids with tag ids. It lists media for a
 * tag, picks the newest media for a tag above a quality cutoff, counts media per tag, and replaces
 * a media's whole tag set. The lookup for the newest media joins with cloud_media to read
 * quality_score and generated_at.
 */
package lorriren.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.util.Pair;

import lorriren.model.db2.BaseTable;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CloudMediaTagDao extends BaseTable {

    private static final CursorMapper<Long> mediaIdMapper = new MediaIdCursorMapper();
    private static final CursorMapper<Pair<Long, Long>> tagPairMapper = new TagMediaPairCursorMapper();
    private static final CursorMapper<Pair<Long, Integer>> tagCountMapper = new TagCountCursorMapper();

    private static final String[] mediaIdColumns = {"media_id"};

    public CloudMediaTagDao() {
        super("cloud_media_tag");
    }

    public Set<Long> mediaIdsByTag(SQLiteDatabase db, long tagId) {
        SqlQuery sqlQuery = SqlQuery.whereLong("tag_id", tagId).build();
        Cursor cursor = db.query("cloud_media_tag", mediaIdMapper.getColumns(), sqlQuery.getSelection(),
                sqlQuery.getSelectionArgs(), null, null, null);
        // Returned as a set, so any repeated ids collapse into one.
        return mediaIdMapper.mapSet(cursor);
    }

    public Long findTopMedia(SQLiteDatabase db, long tagId, int qualityScore) {
        // Picks the newest tagged media by generated_at whose quality_score is strictly above the
        // cutoff. Example: scores 40 and 70 with cutoff 50 give the 70 one.
        Cursor cursor = db.rawQuery("SELECT media_id FROM cloud_media_tag"
                + " JOIN cloud_media ON cloud_media_tag.media_id=cloud_media.id"
                + " WHERE quality_score>" + qualityScore
                + " AND tag_id=" + tagId
                + " ORDER by generated_at DESC "
                + "LIMIT 1", null);
        Long id = mediaIdMapper.mapFirst(cursor);
        // With no media above the cutoff, the query is repeated without it, so cutoff 80 in that
        // example gives the newer of both; null remains only when no row of the tag joins a
        // cloud_media row.
        if (id == null) {
            cursor = db.rawQuery("SELECT media_id FROM cloud_media_tag"
                    + " JOIN cloud_media ON cloud_media_tag.media_id=cloud_media.id"
                    + " WHERE tag_id=" + tagId
                    + " ORDER by generated_at DESC "
                    + "LIMIT 1", null);
            id = mediaIdMapper.mapFirst(cursor);
        }
        return id;
    }

    public Map<Long, Integer> countByTag(SQLiteDatabase db) {
        // Groups by tag_id and orders by count descending; the count(media_id) text matches the
        // projection of TagCountCursorMapper.
        Cursor cursor = db.query("cloud_media_tag", tagCountMapper.getColumns(), null, null,
                "tag_id", null, "count(media_id) DESC", null);
        List<Pair<Long, Integer>> tagPairs = tagCountMapper.mapAll(cursor);
        // LinkedHashMap keeps the count-descending order of the query for the caller.
        Map<Long, Integer> tagCounts = new LinkedHashMap<>();
        for (Pair<Long, Integer> pair : tagPairs) {
            tagCounts.put(pair.first, pair.second);
        }
        return tagCounts;
    }

    public void replaceTags(SQLiteDatabase db, long mediaId, long[] tagIds) {
        // clear old tags
        if (hasTags(db, mediaId)) {
            // The exists check only skips a delete that would match nothing.
            SqlQuery sqlQuery = SqlQuery.whereLong("media_id", mediaId).build();
            db.delete("cloud_media_tag", sqlQuery.getSelection(), sqlQuery.getSelectionArgs());
        }

        // insert new tags
        ContentValues cv = new ContentValues();
        // A null array leaves the media with no tags; a tag id repeated in the array replaces its
        // own row because of the UNIQUE ON CONFLICT REPLACE rule in CloudMediaTagTable.
        if (tagIds != null) {
            for (long tagId : tagIds) {
                insertTag(db, mediaId, tagId, cv);
            }
        }
    }

    public void deleteByMedia(SQLiteDatabase db, long mediaId) {
        SqlQuery sqlQuery = SqlQuery.whereLong("media_id", mediaId).build();
        db.delete("cloud_media_tag", sqlQuery.getSelection(), sqlQuery.getSelectionArgs());
    }

    private void insertTag(SQLiteDatabase db, long mediaId, long tagId, ContentValues cv) {
        // The same ContentValues is cleared and refilled for each tag.
        fillTagValues(mediaId, tagId, cv);
        db.insert("cloud_media_tag", null, cv);
    }

    private boolean hasTags(SQLiteDatabase db, long mediaId) {
        SqlQuery sqlQuery = SqlQuery.whereLong("media_id", mediaId).build();
        return exists(db, mediaIdColumns, sqlQuery);
    }

    private void fillTagValues(long mediaId, long tagId, ContentValues cv) {
        cv.clear();
        cv.put("media_id", mediaId);
        cv.put("tag_id", tagId);
    }
}
