/*
 * Keeps one account's session flags and bookkeeping values in a private SharedPreferences file
 * named after the user id. The constructor opens that file, runs version migration, and only then
 * sets the load-contact flag, so a migration clear cannot erase it. Nearly every public accessor
 * is synchronized on the instance, and most go through private helpers that read with a default
 * and write with apply. Values belonging to one stream live under keys of the form
 * stream.<id>.<name>, so clearStreamState and the migration can find them by prefix or pattern.
 * Hints are stored as JSON text and rebuilt into a HintComparator-ordered queue on each read.
 */
package lorriren.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import lorriren.app.BaseBean;
import lorriren.model.data.HintInfo;
import lorriren.model.util.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import solid.e.Logger;
import solid.e.SharedPrefsLists;

public final class SessionState extends BaseBean {

    private final SharedPreferences prefs;

    public SessionState(Context context, UserSettings account, long userId, int version) {
        // Each user id gets its own file: user 42 reads and writes account_42, so accounts never
        // share keys.
        prefs = context.getSharedPreferences("account_" + userId, Context.MODE_PRIVATE);
        migrate(version, account);
        setLoadContact(true);
    }

    /**
     * After the base failure handling, this drops the unlock flag and resets the overflow time to
     * 0, which makes isPasswordUnlockOverflowed report false until a new time is stored.
     */
    @Override
    public void onFailure() {
        super.onFailure();
        setPasswordStateUnlock(false);
        setPasswordUnlockOverflowTime(0);
    }

    /** 流编辑：引导气泡 */
    public synchronized boolean isStreamGuideShown() {
        // Reads false until markStreamGuideShown has run, because the helper defaults to false.
        return getBool("show.stream_guide");
    }

    public synchronized void markStreamGuideShown() {
        putBoolean("show.stream_guide", true);
    }

    public synchronized long getContactUploadTime() {
        // Returns 0 when no upload time has ever been stored.
        return prefs.getLong("contact.upload.time", 0);
    }

    public synchronized void setContactUploadTime(final long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("contact.upload.time", time);
        editor.apply();
    }

    // region 状态

    /** 备份开关 */
    public synchronized boolean isSyncEnabled() {
        // New accounts start with sync off; stores older than migration step 18 get this value
        // copied from UserSettings instead.
        return prefs.getBoolean("setting.enable_sync", false);
    }

    public synchronized void setSyncEnabled(final boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("setting.enable_sync", enabled);
        editor.apply();
    }

    /** 流量中备份开关 */
    public synchronized boolean isSyncInMobileEnabled() {
        return prefs.getBoolean("setting.enable_sync_in_mobile", false);
    }

    public synchronized void setSyncInMobileEnabled(final boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("setting.enable_sync_in_mobile", enabled);
        editor.apply();
    }

    /** 搜索发现：搜索历史 */
    public synchronized List<String> getSearchHistory() {
        // The whole history is kept under one key through the SharedPrefsLists helper, so a set
        // replaces the entire list.
        return SharedPrefsLists.getStringList(prefs, "search.history");
    }

    public synchronized void setSearchHistory(List<String> strings) {
        SharedPrefsLists.putStringList(prefs, "search.history", strings);
    }

    // endregion

    // region 辅助信息

    public synchronized long getCleanReleaseHistory() {
        // Defaults to 0 when never set, as does the click time below.
        return getLong("clean_release_history", 0);
    }

    public synchronized void setCleanReleaseHistory(long value) {
        putLong("clean_release_history", value);
    }

    public synchronized long getCleanPromptClickTime() {
        return getLong("clean_prompt_click_time", 0);
    }

    public synchronized void setCleanPromptClickTime(long clickTime) {
        putLong("clean_prompt_click_time", clickTime);
    }

    public synchronized int getInitPhase() {
        // Starts at 0 for a new store; migration forces it to 50 when upgrading very old stores.
        return getInt("init.phase", 0);
    }

    public synchronized void setInitPhase(int phase) {
        putInt("init.phase", phase);
    }

    public synchronized boolean isCloudMediaInited() {
        return getBool("cloud_media.inited");
    }

    public synchronized void markCloudMediaInited() {
        putBoolean("cloud_media.inited", true);
    }

    public synchronized boolean isRecyclerFirstDialog() {
        // This flag is inverted: it reads true until markRecyclerFirstDialogShown writes false.
        return prefs.getBoolean("recycler_first_dialog", true);
    }

    public synchronized void markRecyclerFirstDialogShown() {
        putBoolean("recycler_first_dialog", false);
    }

    // endregion

    // region stream 辅助属性

    public synchronized void clearStreamState(long streamId) {
        // The trailing dot keeps the match exact: for stream 42 the prefix is stream.42., so a key
        // of stream 420 is left alone.
        String prefix = "stream." + streamId + ".";
        Map<String, ?> all = prefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        // Keys come from a getAll snapshot, all removals go into one editor, and they are applied
        // together at the end.
        for (String key : all.keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    // endregion

    // region library

    public synchronized long getScanMediaId() {
        // Returns -1 when no scan position has been stored yet, so 0 remains usable as a real
        // media id.
        return getLong("library.scan_media_id", -1);
    }

    public synchronized void setScanMediaId(long id) {
        putLong("library.scan_media_id", id);
    }

    public synchronized boolean isLibraryDeviceInited() {
        return getBool("library.device_inited");
    }

    public synchronized void markLibraryDeviceInited() {
        putBoolean("library.device_inited", true);
    }

    public synchronized boolean isLibraryInvalid() {
        // Migration sets this to true for stores older than step 16.
        return getBool("library.invalid");
    }

    public synchronized void setLibraryInvalid(boolean invalid) {
        putBoolean("library.invalid", invalid);
    }

    // endregion

    // region stream

    public synchronized boolean isStreamInited(long streamId) {
        // Per-stream flags are keyed through streamKey and read false until first set.
        return getBool(streamKey(streamId, "inited"));
    }

    public synchronized void markStreamInited(long streamId) {
        putBoolean(streamKey(streamId, "inited"), true);
    }

    public synchronized void setStreamZsetPrev(long streamId, String zsetPrev) {
        // Migration step 29 resets this value to an empty string for every stream that already has
        // one.
        putString(streamKey(streamId, "stream_zset_prev"), zsetPrev);
    }

    public synchronized boolean isStreamNew(long streamId) {
        return getBool(streamKey(streamId, "new"));
    }

    public synchronized void setStreamNew(long streamId, boolean value) {
        putBoolean(streamKey(streamId, "new"), value);
    }

    public synchronized long getOplogReadOplog(long streamId) {
        // Returns 0 for a stream whose oplog position was never stored.
        return getLong(streamKey(streamId, "oplog_read_oplog"), 0);
    }

    public synchronized void setOplogReadOplog(long streamId, long oplog) {
        putLong(streamKey(streamId, "oplog_read_oplog"), oplog);
    }

    public synchronized String getLatestFeed(long streamId) {
        // Returns null when nothing is stored; StreamManager.getStreamFeed relies on that null.
        return getString(streamKey(streamId, "latest_feed"));
    }

    public synchronized void setLatestFeed(long streamId, String json) {
        putString(streamKey(streamId, "latest_feed"), json);
    }

    public synchronized String getSelfUpdatePrevZset() {
        // Null on a fresh store; migration step 37 writes an empty string here.
        return getString("selfupdate_prev_zset");
    }

    public synchronized void setSelfUpdatePrevZset(String zset) {
        putString("selfupdate_prev_zset", zset);
    }

    // endregion

    // region hint

    public synchronized Queue<HintInfo> getHintQueue() {
        // A fresh queue with initial capacity 100 is built on each call, so changes to it are not
        // stored; callers must save JSON through setHintInfo.
        Queue<HintInfo> result = new PriorityQueue<>(100, new HintComparator(this));


        // When nothing is stored or the stored text is empty, parsing is skipped and an empty
        // queue is returned.
        if (!TextUtils.isEmpty(getString("hint_info"))) {
            Queue<HintInfo> tempList = JsonUtils.fromJson(getString("hint_info"), new HintQueueTypeToken(this).getType());
            // Hints are offered one at a time so the queue orders them: priorities 1, 3 and 2 are
            // polled as 3, 2, 1.
            for (HintInfo info : tempList) {
                result.offer(info);
            }
        }

        return result;
    }

    /**
     * Stores the caller's JSON as given; it is only parsed later by getHintQueue.
     */
    public synchronized void setHintInfo(String hintInfo) {
        putString("hint_info", hintInfo);

    }

    public synchronized HashMap<Long, Long> getHintState() {
        // Parses the stored JSON into a map of longs using the type token.
        return JsonUtils.fromJson(getString("hint_state"), new HintStateTypeToken(this).getType());
    }

    public synchronized void setHintState(HashMap<Long, Long> state) {
        // Serializes with the raw HashMap class; getHintState reads it back with the typed token.
        putString("hint_state", JsonUtils.toJson(state, HashMap.class));
    }

    public synchronized long getHintLastActionTime() {
        // Defaults to 0 when no hint action time has been stored.
        return getLong("hint_last_action_time", 0);
    }

    public synchronized void setHintLastActionTime(long time) {
        putLong("hint_last_action_time", time);
    }

    public synchronized int getMobileDayCount() {
        // Both mobile counters below default to 0 when unset.
        return getInt("cv.mobile_day_count", 0);
    }

    public synchronized void setMobileDayCount(int value) {
        putInt("cv.mobile_day_count", value);
    }

    public synchronized int getMobileLastDay() {
        return getInt("cv.mobile_last_day", 0);
    }

    public synchronized void setMobileLastDay(int value) {
        putInt("cv.mobile_last_day", value);
    }

    // endregion

    // region password state

    public synchronized void setPasswordStateUnlock(boolean isLock) {
        // The argument is stored under the unlock key exactly as passed, whatever its name.
        putBoolean("password_state_unlock", isLock);
    }

    public synchronized boolean isPasswordStateUnlock() {
        return getBool("password_state_unlock");
    }

    public synchronized void setPasswordUnlockOverflowTime(long time) {
        putLong("password_unlock_overflow_time", time);
    }

    public synchronized boolean isPasswordUnlockOverflowed() {
        // True during the 10 minutes (600,000 ms) after the stored time: stored at t, a call at t
        // plus 5 minutes gives true and one at t plus 10 minutes gives false, since the test is
        // strict. A stored time later than now also gives true.
        long now = System.currentTimeMillis();
        long lastTime = getLong("password_unlock_overflow_time", 0);
        return now - lastTime < TimeUnit.MINUTES.toMillis(10);
    }

    // endregion

    // region notification

    public synchronized boolean isLowStorageNotificationDue() {
        // Due once 14 days (1,209,600,000 ms) have passed, counting exactly 14 days as due; with
        // nothing stored the default 0 makes it due at once.
        long now = System.currentTimeMillis();
        long lastTime = getLong("low_storage_notification_time", 0);
        return now - lastTime >= TimeUnit.DAYS.toMillis(14);
    }

    public synchronized void setLowStorageNotificationTime(long time) {
        putLong("low_storage_notification_time", time);
    }

    // endregion

    public synchronized boolean isLoadContact() {
        // Reads false by default, but the constructor sets it to true on every construction.
        return getBool("load_contact");
    }

    public synchronized void setLoadContact(boolean loaded) {
        putBoolean("load_contact", loaded);
    }

    // region clean

    public synchronized boolean isKeepLatestWeek() {
        // Defaults to true, so keeping the latest week is on until turned off.
        return getBoolean("clean.keep_latest_week", true);
    }

    public synchronized void setKeepLatestWeek(boolean keepLatestWeek) {
        putBoolean("clean.keep_latest_week", keepLatestWeek);
    }

    public synchronized boolean isShowSizeChanged(long currentSize) {
        // True only for a positive size that differs from the stored one: stored 0 and current 500
        // gives true, while current 0 gives false whatever is stored.
        return getLong("clean.show_size", 0) != currentSize && currentSize > 0;
    }

    public synchronized void setShowSize(long currentSize) {
        putLong("clean.show_size", currentSize);
    }

    // endregion

    // region routine

    private String streamKey(long streamId, String key) {
        // Builds per-stream keys: stream 42 and name new give stream.42.new, matching the prefix
        // used by clearStreamState.
        return "stream." + streamId + "." + key;
    }

    private String getString(String key) {
        // Absent keys read as null rather than an empty string.
        return prefs.getString(key, null);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory map at once and writes the file in the background, so a
        // later read in this process already sees the value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private boolean getBool(String key) {
        return prefs.getBoolean(key, false);
    }

    private boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    private void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    // endregion

    // region migration

    private void migrate(int currentVersion, UserSettings userSettings) {
        // A store without a version key is treated as new: the current version is recorded and no
        // migration step runs.
        if (!prefs.contains("_version_")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("_version_", currentVersion);
            editor.apply();
        } else {
            // The 0 default cannot be used here, because the key is known to exist.
            int savedVersion = prefs.getInt("_version_", 0);
            // Only upgrades migrate; an equal or lower current version leaves the store and its
            // saved version unchanged.
            if (currentVersion > savedVersion) {
                SharedPreferences.Editor editor = prefs.edit();

                // Stores older than 14 are wiped and the clear is committed at once; the same
                // editor is then reused for init.phase and the version, which are applied at the
                // end.
                if (savedVersion < 14) {
                    editor.clear();
                    editor.commit();
                    editor.putInt("init.phase", 50);
                }

                if (savedVersion < 16) {
                    // Steps that call public setters write through their own editors, applied
                    // right away and independent of the shared editor. Because they run after the
                    // commit above, the clear does not erase them.
                    setLibraryInvalid(true);
                }

                if (savedVersion < 18) {
                    // Copies the sync switches from UserSettings, so userSettings must be non-null
                    // when the saved version is below 18.
                    setSyncEnabled(userSettings.isSyncEnabled());
                    setSyncInMobileEnabled(userSettings.isSyncInMobileEnabled());
                }

                // Steps are cumulative: a saved version of 20 with current 40 runs only the steps
                // for versions below 29 and below 37.
                if (savedVersion < 29) {
                    migrateStreamPrev();
                }

                if (savedVersion < 37) {
                    setSelfUpdatePrevZset("");
                    editor.putInt("init.phase", 50);
                }

                // The new version is written last, together with any init.phase set above, in one
                // apply.
                editor.putInt("_version_", currentVersion);
                editor.apply();
            }
        }
    }

    private void migrateStreamPrev() {
        try {
            // find matches the pattern anywhere in a key, and group 1 holds the stream id digits.
            Pattern pattern = Pattern.compile("stream\\.(\\d+)\\.stream_zset_prev");
            for (String key : prefs.getAll().keySet()) {
                Matcher m = pattern.matcher(key);
                if (m.find()) {
                    // An id too large for a long throws NumberFormatException, which stops the
                    // loop for the remaining keys.
                    long streamId = Long.parseLong(m.group(1));
                    setStreamZsetPrev(streamId, "");
                }
            }
        }catch (Throwable t){
            Logger.warn("SessionState", "cannot set all stream invalid: " + t.toString());
        }
    }

    // endregion
}
