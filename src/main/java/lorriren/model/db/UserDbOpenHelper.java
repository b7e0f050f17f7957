/*
 * Opens a per-user SQLite database and migrates its schema. The base helper receives a file name
 * built from the user id and the current table definitions from getTables. onUpgrade hands
 * versions below 4 to the base helper and otherwise replays applyUpgradeStep once for each version
 * from oldVersion + 1 to newVersion, in ascending order, inside one transaction. Each step holds
 * the schema and data changes that take the previous version to that one, so a step may rely on
 * tables and columns that earlier steps added.
 */
package lorriren.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import lorriren.model.db2.AbstractDbHelper;
import lorriren.model.db2.Table;
import solid.e.Logger;

final class UserDbOpenHelper extends AbstractDbHelper {
    private static final String TAG = UserDbOpenHelper.class.getSimpleName();
    private Context context;

    /**
     * Gives one file per user: userId 42 gives "user_42.db".
     */
    private static String buildDbName(long userId) {
        return "user_" + userId + ".db";
    }

    public UserDbOpenHelper(Context context, int dbVersion, long userId) {
        super(context, buildDbName(userId), dbVersion);
        this.context = context;
    }

    /**
     * From version 4 on, steps run here. For oldVersion 10 and newVersion 13, the loop applies
     * steps 11, 12 and 13 in that order. When oldVersion equals newVersion, the loop body never
     * runs and an empty transaction is committed.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 4) {
            // schemas older than version 4 are upgraded by the base helper
            super.onUpgrade(db, oldVersion, newVersion);
            return;
        }
        // All steps share one transaction. An exception from any execSQL skips
        // setTransactionSuccessful, so endTransaction in the finally block rolls back every step
        // applied in this call, and the exception still propagates to the caller.
        try {
            db.beginTransaction();
            int version = oldVersion;
            while (version < newVersion) {
                // Incrementing before the call means the step applied is the target version, never
                // oldVersion itself.
                version++;
                // The guard avoids building the log message when logging is off.
                if (Logger.isEnabled()) {
                    Logger.log(TAG, "upgrade db " + getName() + " to " + version);
                }
                // Versions without a branch in applyUpgradeStep, such as 15, 16, 26 or anything
                // above 37, change nothing, but the loop still passes through them.
                applyUpgradeStep(db, version);
            }
            // This is marked only after the last step, so a partial upgrade is never committed.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Builds fresh table definitions for the current schema on each call. StreamSocialTable is
     * also used directly by upgrade step 17 to create its table.
     */
    @Override
    protected Table[] getTables() {
        return new Table[]{
                new DirTable(),

                new TagSchema(),

                new LocalMediaTable(),   // media -> local_media
                new LocalMediaTagSchema(),

                new CloudMediaTable(),
                new CloudMediaTagTable(),

                new StreamTable(),
                new StreamLocalMediaTable(),
                new StreamMediaTable(),
                new StreamMemberTable(),
                new StreamInvitationTable(),
                new StreamSocialTable(),

                new RecyclerMediaSchema(),

                new UserSchema(),
        };
    }

    /**
     * Applies the changes for exactly one version. Each branch ends in return, so at most one
     * branch runs per call, and an unlisted version does nothing. Added columns that are NOT NULL
     * always carry a DEFAULT, because SQLite's ADD COLUMN fills existing rows with the default and
     * refuses NOT NULL without a non-null one.
     */
    private void applyUpgradeStep(SQLiteDatabase db, int nextVersion) {
        if (nextVersion == 5) {
            // Existing rows get NULL in both new thumb_fid columns.
            db.execSQL("ALTER TABLE media ADD COLUMN thumb_fid TEXT");
            db.execSQL("ALTER TABLE stream_media ADD COLUMN thumb_fid TEXT");
            return;
        }

        if (nextVersion == 6) {
            db.execSQL("ALTER TABLE media ADD COLUMN sync_priority INTEGER NOT NULL DEFAULT 0");
            // Step 12 drops media, which removes this index, and then creates it again under the
            // same name.
            db.execSQL("CREATE INDEX idx_media_sync_priority ON media (sync_priority)");
            return;
        }

        if (nextVersion == 7) {
            db.execSQL("ALTER TABLE media ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE stream_media ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
            return;
        }

        if (nextVersion == 8) {
            db.execSQL("ALTER TABLE stream_comment ADD COLUMN reply_activity_id TEXT");
            db.execSQL("ALTER TABLE stream_comment ADD COLUMN reply_user_id INTEGER NOT NULL DEFAULT 0");
            return;
        }

        if (nextVersion == 9) {
            // Creates tag and the media_tag link table. The UNIQUE rule makes a repeated pair of
            // media and tag replace the earlier row.
            db.execSQL("CREATE TABLE tag (id INTEGER PRIMARY KEY, type INTEGER NOT NULL DEFAULT 0, name TEXT)");
            db.execSQL("CREATE TABLE media_tag (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_id INTEGER NOT NULL, tag_id INTEGER NOT NULL, UNIQUE(media_id, tag_id) ON CONFLICT REPLACE)");
            db.execSQL("CREATE INDEX idx_media_tag_media_id ON media_tag(media_id)");
            db.execSQL("CREATE INDEX idx_media_tag_tag_id ON media_tag(tag_id)");
            return;
        }

        if (nextVersion == 10) {
            db.execSQL("ALTER TABLE media ADD COLUMN quality_score INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE media ADD COLUMN sim_class INTEGER NOT NULL DEFAULT 0");

            db.execSQL("ALTER TABLE stream_media ADD COLUMN quality_score INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE stream_media ADD COLUMN sim_class INTEGER NOT NULL DEFAULT 0");
            return;
        }

        if (nextVersion == 11) {
            // After this step the tag table is empty, and nothing here fills it again.
            db.execSQL("ALTER TABLE tag ADD COLUMN display_name TEXT");
            db.execSQL("DELETE FROM tag");
            return;
        }

        if (nextVersion == 12) {
            // Rebuilds media by copying into a new table, because columns are renamed and split,
            // not only added. The INSERT list and the SELECT list pair up by position: date_taken
            // feeds both generated_at and taken_at, mp_id becomes local_id, path becomes
            // local_path, date_added becomes created_at and fid becomes original_fid. source_path
            // is not copied and starts as NULL. A row with date_taken 1000 gets generated_at 1000
            // and taken_at 1000.
            db.execSQL("CREATE TABLE new_media (id INTEGER PRIMARY KEY, md5 TEXT, generated_at INTEGER NOT NULL DEFAULT 0, local_id INTEGER NOT NULL DEFAULT 0, local_path TEXT, sync_state INTEGER NOT NULL DEFAULT 0, sync_priority INTEGER NOT NULL DEFAULT 0, fail_type INTEGER NOT NULL DEFAULT 0, fail_info TEXT, source_path TEXT, created_at INTEGER NOT NULL DEFAULT 0, size INTEGER NOT NULL DEFAULT 0, format TEXT, original_fid TEXT, preview_fid TEXT, thumb_fid TEXT, taken_at INTEGER NOT NULL DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, location TEXT, description TEXT, duration INTEGER NOT NULL DEFAULT 0, quality_score INTEGER NOT NULL DEFAULT 0, sim_class INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("INSERT INTO new_media(id, md5, generated_at, local_id, local_path, sync_state, sync_priority, "
                    + "fail_type, fail_info, created_at, size, format, taken_at, latitude, longitude, location, description, duration, "
                    + "original_fid, preview_fid, thumb_fid, quality_score, sim_class)"
                    + " SELECT id, md5, date_taken, mp_id, path, sync_state, sync_priority, "
                    + "fail_type, fail_info, date_added, size, format, date_taken, latitude, longitude, location, description, duration, "
                    + "fid, preview_fid, thumb_fid, quality_score, sim_class FROM media");
            // Dropping media also drops its indexes, so the CREATE INDEX statements below can
            // reuse the old names on the renamed table.
            db.execSQL("DROP TABLE IF EXISTS media");
            db.execSQL("ALTER TABLE new_media RENAME TO media");
            db.execSQL("CREATE INDEX idx_media_local_id ON media(local_id)");
            db.execSQL("CREATE INDEX idx_media_md5 ON media(md5)");
            db.execSQL("CREATE INDEX idx_media_sync_state ON media(sync_state)");
            db.execSQL("CREATE INDEX idx_media_sync_priority ON media(sync_priority)");
            db.execSQL("CREATE INDEX idx_media_generated_at ON media(generated_at)");
            return;
        }

        if (nextVersion == 13) { // modify stream_media
            // Applies the same copy-and-rename to stream_media, with the column mapping of step
            // 12. _id is not copied, so rows get new AUTOINCREMENT ids, and creator and new take
            // their default of 0. Because of UNIQUE(stream_id, media_id) ON CONFLICT REPLACE, if
            // the old table held two rows for one pair, the one copied later replaces the earlier
            // one.
            db.execSQL("CREATE TABLE new_stream_media (_id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id INTEGER NOT NULL, creator INTEGER NOT NULL DEFAULT 0, new INTEGER NOT NULL DEFAULT 0, media_id INTEGER NOT NULL, md5 TEXT, generated_at INTEGER NOT NULL DEFAULT 0, owner INTEGER NOT NULL DEFAULT 0, local_id INTEGER NOT NULL DEFAULT 0, local_path TEXT, source_path TEXT, created_at INTEGER NOT NULL DEFAULT 0, size INTEGER NOT NULL DEFAULT 0, format TEXT, original_fid TEXT, preview_fid TEXT, thumb_fid TEXT, taken_at INTEGER NOT NULL DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, location TEXT, description TEXT, duration INTEGER NOT NULL DEFAULT 0, quality_score INTEGER NOT NULL DEFAULT 0, sim_class INTEGER NOT NULL DEFAULT 0, UNIQUE(stream_id, media_id) ON CONFLICT REPLACE)");
            db.execSQL("INSERT INTO new_stream_media(stream_id, media_id, md5, generated_at, owner, "
                    + "local_id, local_path, created_at, size, format, original_fid, preview_fid, thumb_fid, taken_at, "
                    + "latitude, longitude, location, description, duration, quality_score, sim_class)"
                    + " SELECT stream_id, media_id, md5, date_taken, owner, "
                    + "mp_id, path, date_added, size, format, fid, preview_fid, thumb_fid, date_taken, "
                    + "latitude, longitude, location, description, duration, quality_score, sim_class FROM stream_media");
            db.execSQL("DROP TABLE IF EXISTS stream_media");
            db.execSQL("ALTER TABLE new_stream_media RENAME TO stream_media");
            db.execSQL("CREATE INDEX idx_stream_media_stream_id ON stream_media(stream_id)");
            db.execSQL("CREATE INDEX idx_stream_media_media_id ON stream_media(media_id)");

            db.execSQL("CREATE INDEX idx_stream_media_generated_at ON stream_media(generated_at)");
            db.execSQL("CREATE INDEX idx_stream_media_md5 ON stream_media(md5)");
            db.execSQL("CREATE INDEX idx_stream_media_local_id ON stream_media(local_id)");

            db.execSQL("CREATE INDEX idx_stream_media_new ON stream_media(new)");
            return;
        }

        if (nextVersion == 14) {
            // Splits media into local_media, keyed by local_id, and cloud_media, keyed by id. Both
            // tables are created empty, and media is then dropped without its rows being copied
            // into either one. media_tag keeps its rows and indexes under the name
            // cloud_media_tag.
            db.execSQL("CREATE TABLE local_media (local_id INTEGER PRIMARY KEY, local_path TEXT, md5 TEXT, generated_at INTEGER NOT NULL DEFAULT 0, sync_state INTEGER NOT NULL DEFAULT 0, sync_priority INTEGER NOT NULL DEFAULT 0, fail_type INTEGER NOT NULL DEFAULT 0, fail_info TEXT, source_path TEXT, created_at INTEGER NOT NULL DEFAULT 0, size INTEGER NOT NULL DEFAULT 0, format TEXT, taken_at INTEGER NOT NULL DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, location TEXT, description TEXT, duration INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE INDEX idx_local_media_md5 ON local_media(md5)");
            db.execSQL("CREATE INDEX idx_local_media_generated_at ON local_media(generated_at)");
            db.execSQL("CREATE INDEX idx_local_media_sync_state ON local_media(sync_state)");
            db.execSQL("CREATE INDEX idx_local_media_sync_priority ON local_media(sync_priority)");
            db.execSQL("DROP TABLE IF EXISTS media");
            db.execSQL("CREATE TABLE cloud_media (id INTEGER PRIMARY KEY, md5 TEXT, generated_at INTEGER NOT NULL DEFAULT 0, source_path TEXT, created_at INTEGER NOT NULL DEFAULT 0, size INTEGER NOT NULL DEFAULT 0, format TEXT, original_fid TEXT, preview_fid TEXT, thumb_fid TEXT, taken_at INTEGER NOT NULL DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, location TEXT, description TEXT, duration INTEGER NOT NULL DEFAULT 0, quality_score INTEGER NOT NULL DEFAULT 0, sim_class INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE INDEX idx_cloud_media_md5 ON cloud_media(md5)");
            db.execSQL("CREATE INDEX idx_cloud_media_quality_score ON cloud_media(quality_score)");
            db.execSQL("CREATE INDEX idx_cloud_media_generated_at ON cloud_media(generated_at)");
            db.execSQL("ALTER TABLE media_tag RENAME TO cloud_media_tag");
            return;
        }

        if (nextVersion == 17) {
            (new StreamSocialTable()).create(db);
            db.execSQL("DROP TABLE IF EXISTS stream_comment");
            db.execSQL("DROP TABLE IF EXISTS stream_like");
            db.execSQL("DROP TABLE IF EXISTS stream_oplog");
            return;
        }

        if (nextVersion == 18) {
            db.execSQL("ALTER TABLE stream ADD COLUMN favorite INTEGER NOT NULL DEFAULT 0");
            db.execSQL("CREATE INDEX idx_stream_favorite ON stream(favorite)");
            // Streams that exist at upgrade time are all marked favorite, while rows inserted
            // later start at the column default of 0.
            db.execSQL("UPDATE stream SET favorite=1");
            return;
        }

        if (nextVersion == 19) {
            db.execSQL("ALTER TABLE stream_member ADD COLUMN screen_name TEXT");
            return;
        }

        if (nextVersion == 20) {
            db.execSQL("ALTER TABLE stream ADD COLUMN pin INTEGER NOT NULL DEFAULT 0");
            db.execSQL("CREATE INDEX idx_stream_pin ON stream(pin)");
            return;
        }

        if (nextVersion == 21) {
            db.execSQL("ALTER TABLE stream ADD COLUMN nstream TEXT");
            return;
        }

        if (nextVersion == 22) {
            // Unlike most added columns, gender is nullable. recycler_media gets the same columns
            // as local_media from step 14.
            db.execSQL("ALTER TABLE stream_member ADD COLUMN gender INTEGER DEFAULT 0");
            db.execSQL("CREATE TABLE recycler_media (local_id INTEGER PRIMARY KEY, local_path TEXT, md5 TEXT, generated_at INTEGER NOT NULL DEFAULT 0, sync_state INTEGER NOT NULL DEFAULT 0, sync_priority INTEGER NOT NULL DEFAULT 0, fail_type INTEGER NOT NULL DEFAULT 0, fail_info TEXT, source_path TEXT, created_at INTEGER NOT NULL DEFAULT 0, size INTEGER NOT NULL DEFAULT 0, format TEXT, taken_at INTEGER NOT NULL DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, location TEXT, description TEXT, duration INTEGER NOT NULL DEFAULT 0)");
            return;
        }

        if (nextVersion == 23) {
            db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, name TEXT, name_pinyin TEXT, screen_name TEXT, " +
                    "screen_name_pinyin TEXT, avatar_fid TEXT, gender INTEGER NOT NULL DEFAULT 0, is_contact INTEGER NOT NULL " +
                    "DEFAULT 0, access_time INTEGER NOT NULL DEFAULT 0)");
            return;
        }

        if (nextVersion == 24) {
            // Adds the indexed secret flag to local_media, recycler_media, cloud_media and stream,
            // and adds original_local_path to the two local tables. Existing rows get secret 0 and
            // a NULL path.
            db.execSQL("ALTER TABLE local_media ADD COLUMN secret INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE local_media ADD COLUMN original_local_path TEXT");
            db.execSQL("CREATE INDEX idx_local_media_secret ON local_media(secret)");

            db.execSQL("ALTER TABLE recycler_media ADD COLUMN secret INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE recycler_media ADD COLUMN original_local_path TEXT");
            db.execSQL("CREATE INDEX idx_recycler_media_secret ON recycler_media(secret)");

            db.execSQL("ALTER TABLE cloud_media ADD COLUMN secret INTEGER NOT NULL DEFAULT 0");
            db.execSQL("CREATE INDEX idx_cloud_media_secret ON cloud_media(secret)");

            db.execSQL("ALTER TABLE stream ADD COLUMN secret INTEGER NOT NULL DEFAULT 0");
            db.execSQL("CREATE INDEX idx_stream_secret ON stream(secret)");
            return;
        }

        if (nextVersion == 25) {
            db.execSQL("ALTER TABLE stream ADD COLUMN cover BLOB");
            db.execSQL("ALTER TABLE stream ADD COLUMN media_count INTEGER NOT NULL DEFAULT 0");
            return;
        }

        if (nextVersion == 27) {
            db.execSQL("ALTER TABLE stream ADD COLUMN share_reminded INTEGER NOT NULL DEFAULT 0");
            return;
        }

        if (nextVersion == 28) {
            db.execSQL("ALTER TABLE stream ADD COLUMN sort_by INTEGER NOT NULL DEFAULT 0");
            // Existing streams get sort_by 0 and existing stream_media rows get posted_at 0.
            db.execSQL("ALTER TABLE stream_media ADD COLUMN posted_at INTEGER NOT NULL DEFAULT 0");
            db.execSQL("CREATE INDEX idx_stream_media_posted_at ON stream_media(posted_at)");
            return;
        }

        if (nextVersion == 29) {
            db.execSQL("ALTER TABLE stream ADD COLUMN date_created INTEGER NOT NULL DEFAULT 0");
            db.execSQL("CREATE INDEX idx_stream_date_created ON stream(date_created)");
            return;
        }

        if (nextVersion == 30) {
            db.execSQL("ALTER TABLE stream ADD COLUMN from_time INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE stream ADD COLUMN to_time INTEGER NOT NULL DEFAULT 0");
            return;
        }

        if (nextVersion == 31) {
            // 为了优化 cloud_media 表的查询速度，加 size 索引
            db.execSQL("CREATE INDEX idx_cloud_media_size ON cloud_media(size)");
            return;
        }

        // Only the return runs for this version, so no statement touches the database and the loop
        // moves on to 33.
        if (nextVersion == 32) {
            // stream_invitation 表添加 UNIQUE(stream_id, mobile) 约束，目前未做无用数据的清除，
            return;
        }

        if (nextVersion == 33) {
            // Existing rows get cv_id 0. The new local_media_tag table links local_id to tag_id
            // with the same replace-on-duplicate rule as cloud_media_tag.
            db.execSQL("ALTER TABLE local_media ADD COLUMN cv_id INTEGER NOT NULL DEFAULT 0");

            // a table for local_media and tag
            db.execSQL("CREATE TABLE local_media_tag (_id INTEGER PRIMARY KEY AUTOINCREMENT, local_id INTEGER NOT NULL, tag_id INTEGER NOT NULL, UNIQUE(local_id, tag_id) ON CONFLICT REPLACE)");
            db.execSQL("CREATE INDEX idx_local_media_tag_local_id ON local_media_tag(local_id)");
            db.execSQL("CREATE INDEX idx_local_media_tag_tag_id ON local_media_tag(tag_id)");
            return;
        }

        // The delete matches both NULL and empty original_fid, and the update resets sync_state 1
        // and 3 to 0 while leaving other values alone. The link table and its two indexes match
        // the definition in StreamLocalMediaTable.
        if (nextVersion == 34) {
            // 清理无效的cloud_media数据
            db.execSQL("DELETE FROM cloud_media WHERE original_fid IS NULL OR original_fid = ''");
            // 清理未完成的同步状态
            db.execSQL("UPDATE local_media SET sync_state = 0 WHERE sync_state = 1 OR sync_state = 3");
            // streamLocalMedia相关的表
            db.execSQL("CREATE TABLE stream_local_media (_id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id INTEGER NOT NULL, local_media_id INTEGER NOT NULL, UNIQUE(stream_id, local_media_id) ON CONFLICT REPLACE)");
            db.execSQL("CREATE INDEX idx_stream_local_media_stream_id ON stream_local_media(stream_id)");
            db.execSQL("CREATE INDEX idx_stream_local_media_local_media_id ON stream_local_media(local_media_id)");
            return;
        }

        if (nextVersion == 35) {
            // Every existing stream gets dirty 0.
            db.execSQL("ALTER TABLE stream ADD COLUMN dirty INTEGER NOT NULL DEFAULT 0");
            db.execSQL("CREATE INDEX idx_stream_dirty ON stream(dirty)");
            return;
        }

        if (nextVersion == 36) {
            // token is nullable text in both tables, so existing rows hold NULL.
            db.execSQL("ALTER TABLE cloud_media ADD COLUMN token TEXT");
            db.execSQL("ALTER TABLE stream_media ADD COLUMN token TEXT");
            return;
        }

        if (nextVersion == 37) {
            // This is the last branch. A later version needs its own branch after this one for the
            // loop in onUpgrade to apply it.
            db.execSQL("ALTER TABLE stream ADD COLUMN update_prev TEXT");
        }
    }
}
