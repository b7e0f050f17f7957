/*
 * Records which tags each local media has in local_media_tag, one row per (local_id, tag_id) pair.
 * Callers can list the media ids for a tag, find the newest tagged media by joining local_media,
 * count media per tag, and replace, clear or drop the tags of one media. setTagsForMedia checks
 * for existing rows through hasTags and BaseTable.exists, deletes them if any exist, and then
 * inserts the new pairs one at a time.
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

public final class LocalMediaTagDao extends BaseTable {

    private static final CursorMapper<Long> localIdMapper = new LocalIdRowMapper();
    private static final CursorMapper<Pair<Long, Long>> tagLocalPairMapper = new TagLocalIdRowMapper();
    private static final CursorMapper<Pair<Long, Integer>> tagCountMapper = new TagCountRowMapper();

    /**
     * The projection that hasTags uses for its existence test.
     */
    private static final String[] localIdColumns = new String[]{
            "local_id"
    };

    public LocalMediaTagDao() {
        super("local_media_tag");
    }

    public Set<Long> findMediaIdsForTag(SQLiteDatabase db, long tagId) {
        SqlQuery query = SqlQuery.whereLong("tag_id", tagId).build();
        Cursor cursor = db.query("local_media_tag", localIdMapper.getColumns(), query.getSelection(), query.getSelectionArgs(), null, null, null);
        // mapSet collapses repeated ids into a single set entry.
        return localIdMapper.mapSet(cursor);
    }

    public Long findLatestMediaIdForTag(SQLiteDatabase db, long tagId) {
        // Joins local_media so the ordering can use its generated_at; tagId is a long placed
        // straight into the SQL text, and LIMIT 1 keeps only the newest media.
        Cursor cursor = db.rawQuery(
                "SELECT local_media.local_id FROM local_media_tag JOIN local_media ON local_media_tag.local_id=local_media.local_id WHERE tag_id="
                        + String.valueOf(tagId) + " ORDER by generated_at DESC LIMIT 1",
                null);
        return localIdMapper.mapFirst(cursor);
    }

    public Map<Long, Integer> countPerTag(SQLiteDatabase db) {
        // Groups by tag_id so that the count(local_id) in tagCountMapper's projection is counted
        // per tag, sorted from the largest count down.
        Cursor cursor = db.query("local_media_tag", tagCountMapper.getColumns(), null, null, "tag_id", null, "count(local_id) DESC", null);
        List<Pair<Long, Integer>> list = tagCountMapper.mapAll(cursor);
        // LinkedHashMap keeps the query's order, so iteration starts at the most-used tag; for
        // example, tag 4 with 10 media comes before tag 9 with 3.
        Map<Long, Integer> map = new LinkedHashMap<>();
        for (Pair<Long, Integer> item : list) {
            map.put(item.first, item.second);
        }
        return map;
    }

    public void setTagsForMedia(SQLiteDatabase db, long mediaId, long[] tagIds) {
        // Existing tags are deleted only when at least one row exists; the new array then replaces
        // them entirely.
        if (hasTags(db, mediaId)) {
            SqlQuery query = SqlQuery.whereLong("local_id", mediaId).build();
            db.delete("local_media_tag", query.getSelection(), query.getSelectionArgs());
        }

        final ContentValues values = new ContentValues();
        // A null tagIds leaves the media with no tags; a repeated id in the array hits the UNIQUE
        // constraint, whose ON CONFLICT REPLACE keeps a single row.
        if (tagIds != null) {
            for (long tagId : tagIds) {
                insertTag(db, mediaId, tagId, values);
            }
        }
    }

    public void removeAllTags(SQLiteDatabase db, long mediaId) {
        SqlQuery query = SqlQuery.whereLong("local_id", mediaId).build();
        db.delete("local_media_tag", query.getSelection(), query.getSelectionArgs());
    }

    public void removeTag(SQLiteDatabase db, long mediaId, long tagId) {
        SqlQuery query = SqlQuery
                .whereLong("local_id", mediaId)
                .whereLong("tag_id", tagId)
                .build();
        db.delete("local_media_tag", query.getSelection(), query.getSelectionArgs());
    }

    private void insertTag(SQLiteDatabase db, long mediaId, long tagId, ContentValues values) {
        fillTagValues(mediaId, tagId, values);
        db.insert("local_media_tag", null, values);
    }

    private boolean hasTags(SQLiteDatabase db, long mediaId) {
        SqlQuery query = SqlQuery.whereLong("local_id", mediaId).build();
        return exists(db, localIdColumns, query);
    }

    private void fillTagValues(long mediaId, long tagId, ContentValues values) {
        // Clearing lets setTagsForMedia reuse one ContentValues for every inserted pair.
        values.clear();
        values.put("local_id", mediaId);
        values.put("tag_id", tagId);
    }

}
