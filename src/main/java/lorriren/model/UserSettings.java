/*
 * Holds app and session settings in the private "settings" SharedPreferences, plus a few values
 * kept only in memory. The constructor first migrates stored keys by version, then builds URL
 * templates from stored strings or defaults; each template setter persists the new text and
 * replaces the in-memory template. Access token, profile and current bucket changes are also
 * pushed on PublishSubjects, which do not replay, so subscribers only see later changes. Every
 * public method synchronizes on the instance.
 */
package lorriren.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import lorriren.app.SingletonBean;
import lorriren.model.data.AccountQuota;
import lorriren.model.data.Option;
import lorriren.model.data.User;
import lorriren.model.util.UrlTemplate;

public final class UserSettings extends SingletonBean {

    private SharedPreferences prefs;

    /**
     * Built in the constructor and replaced only by a setter given non-empty text; defaults use
     * the lorriren.media system property as base, or a built-in host when it is unset.
     */
    private UrlTemplate avatarTemplate;
    private UrlTemplate originalTemplate;
    private UrlTemplate thumbTemplate;
    private UrlTemplate s240Template;
    private UrlTemplate previewTemplate;
    private UrlTemplate videoTemplate;

    /**
     * Kept in memory only, so it starts null on each new instance.
     */
    private Option currentBucket;

    private rx.subjects.PublishSubject<String> accessTokenSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<AccountQuota>  profileSubject     = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Option> bucketSubject     = rx.subjects.PublishSubject.create();

    /**
     * These three live only in memory and reset on each new instance; autoRefresh starts true, the
     * others false.
     */
    private boolean autoRefresh = true;
    private boolean debugEnabled;
    private boolean initialized;

    public UserSettings(Context context, int migrateVersion) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Must run before the templates are read: an upgrade from below 33 removes stored template
        // strings, so the getString calls below fall back to the defaults.
        migrateVersion(migrateVersion);

        saveAppVersion();

        // A stored value wins; the default is used only when the key is absent.
        avatarTemplate = new UrlTemplate(prefs.getString("template.avatar_uri",
                System.getProperty("lorriren.media", "https://media.gallery.example") + "/avatar/<user_id>.webp"));
        originalTemplate = new UrlTemplate(prefs.getString("template.media_original_uri",
                System.getProperty("lorriren.media", "https://media.gallery.example") + "/origin/<media_id>"));
        thumbTemplate = new UrlTemplate(prefs.getString("template.media_thumb_uri",
                System.getProperty("lorriren.media", "https://media.gallery.example") + "/360p/<media_id>.webp"));
        s240Template = new UrlTemplate(prefs.getString("template.media_s240_uri",
                System.getProperty("lorriren.media", "https://media.gallery.example") + "/<media_id>_240x240.webp"));
        previewTemplate = new UrlTemplate(prefs.getString("template.media_preview_uri",
                System.getProperty("lorriren.media", "https://media.gallery.example") + "/1080p/<media_id>.webp"));
        videoTemplate = new UrlTemplate(prefs.getString("template.video_uri",
                System.getProperty("lorriren.media", "https://media.gallery.example") + "/video/<media_id>"));

    }

    public rx.Observable<String> getAccessTokenSubject() {
        return accessTokenSubject;
    }

    public rx.Observable<AccountQuota> getProfileSubject() {
        return profileSubject;
    }

    public synchronized void markShortcutCreated() {
        setFlag("create_shortcut");
    }

    public synchronized boolean isShortcutCreated() {
        return readFlag("create_shortcut");
    }

    public synchronized User getLastUser() {
        User lastUser = null;
        // Any failure, including a missing or unparsable value, yields null.
        try {
            String userJson = prefs.getString("client.last_user", null);
            lastUser = User.fromJson(userJson);
        } catch (Throwable ignored) {
        }
        return lastUser;
    }

    public synchronized int getLastLoginMethod() {
        // Returns 0 until setLastLoginMethod stores a value.
        return prefs.getInt("client.last_login_method", 0);
    }

    public synchronized void setLastLoginMethod(int loginMethod) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("client.last_login_method", loginMethod);
        editor.apply();
    }

    public synchronized String getPushId() {
        // Null until setPushId is called.
        String getuiId = prefs.getString("client.getui_push_id", null);
        return getuiId;
    }

    public synchronized void setPushId(String pushId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("client.getui_push_id", pushId);
        editor.apply();
    }

    public synchronized boolean hasAccessToken() {
        // False both for a missing token and one stored as empty, since getAccessToken defaults to
        // "".
        return !TextUtils.isEmpty(getAccessToken());
    }

    public synchronized String getAccessToken() {
        return prefs.getString("session.access_token", "");
    }

    public synchronized boolean isVideoSplashEnabled() {
        // Defaults to true when never set.
        return prefs.getBoolean("video_splash", true);
    }

    public synchronized void setVideoSplash(boolean enable) {
        prefs.edit().putBoolean("video_splash", enable).apply();
    }

    /**
     * A null token removes the key, so getAccessToken then returns ""; subscribers are told after
     * the edit is applied.
     */
    public synchronized void setAccessToken(String accessToken) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("session.access_token", accessToken);
        editor.apply();

        accessTokenSubject.onNext(accessToken);
    }

    public synchronized long getUid() {
        // -1 means no profile has been stored, or setProfile(null) removed it.
        return prefs.getLong("session.uid", -1);
    }

    public synchronized AccountQuota getProfile() {
        AccountQuota profile = null;
        try {
            String profileJson = prefs.getString("session.profile", null);
            // A missing or empty profile string gives null without trying the fallback.
            if (!TextUtils.isEmpty(profileJson)) {
                profile = AccountQuota.parse(profileJson);
                // When the stored profile text does not parse to a profile, one is rebuilt from
                // the session.user JSON. Any exception on either path is printed and null
                // returned.
                if (profile == null) {
                    String fixUserJson = prefs.getString("session.user", null);
                    User fixUser = User.fromJson(fixUserJson);
                    profile = new AccountQuota(fixUser);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return profile;
    }

    public synchronized void setProfile(AccountQuota profile) {
        SharedPreferences.Editor editor = prefs.edit();
        // Clearing keeps client.last_user, so getLastUser still returns the previous account; no
        // event is emitted.
        if (profile == null) {
            editor.remove("session.uid");
            editor.remove("session.user");
            editor.remove("session.profile");
        } else {
            editor.putLong("session.uid", profile.id);
            // last_user holds the profile JSON, which getLastUser reads back as a User.
            editor.putString("client.last_user", profile.toJsonString());
            editor.putString("session.profile", profile.toJsonString());

            // Subscribers run before apply, so a getProfile made inside one on this thread still
            // reads the earlier stored profile.
            profileSubject.onNext(profile);
        }
        editor.apply();
    }

    public synchronized void setUser(User user) {
        // Merges user into the stored profile when one exists, otherwise starts a new profile from
        // it; either way setProfile persists the result and emits it.
        AccountQuota p = getProfile();
        if (p != null) {
            p.copyFrom(user);
            setProfile(p);
        } else {
            setProfile(new AccountQuota(user));
        }
    }

    public synchronized boolean hasPassword() {
        AccountQuota p = getProfile();
        // True only when a profile exists and its secretDigitEnc is non-empty.
        return p != null && !TextUtils.isEmpty(p.secretDigitEnc);
    }

    public synchronized boolean shouldShowPasswordDialog() {
        // Defaults to true until dismissPasswordDialog stores false.
        return prefs.getBoolean("show.set_password_dialog", true);
    }

    public synchronized void dismissPasswordDialog() {
        prefs.edit().putBoolean("show.set_password_dialog", false).apply();
    }

    /**
     * Same test as hasPassword.
     */
    public synchronized boolean hasPasswordSet() {
        AccountQuota p = getProfile();
        return p != null && !TextUtils.isEmpty(p.secretDigitEnc);
    }

    public synchronized int getUserType() {
        AccountQuota p = getProfile();
        // The result is 2 only when the stored secretType is 2. Every other value, and having no
        // profile, gives 1.
        return p != null ? (p.secretType != 2 ? 1 : 2) : 1;
    }

    /**
     * Read-only here; both sync flags default to false.
     */
    @Deprecated
    public synchronized boolean isSyncEnabled() {
        return prefs.getBoolean("setting.enable_sync", false);
    }

    @Deprecated
    public synchronized boolean isSyncInMobileEnabled() {
        return prefs.getBoolean("setting.enable_sync_in_mobile", false);
    }

    public synchronized UrlTemplate getAvatarTemplate() {
        return avatarTemplate;
    }

    public synchronized void setAvatarTemplate(String template) {
        // Null or empty text is ignored, leaving both the stored and in-memory template unchanged.
        if (!TextUtils.isEmpty(template)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("template.avatar_uri", template);
            editor.apply();

            avatarTemplate = new UrlTemplate(template);
        }
    }

    public synchronized UrlTemplate getOriginalTemplate() {
        return originalTemplate;
    }

    public synchronized void setOriginalTemplate(String template) {
        if (!TextUtils.isEmpty(template)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("template.media_original_uri", template);
            editor.apply();

            originalTemplate = new UrlTemplate(template);
        }
    }

    public synchronized void setThumbTemplate(String template) {
        if (!TextUtils.isEmpty(template)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("template.media_thumb_uri", template);
            editor.apply();

            thumbTemplate = new UrlTemplate(template);
        }
    }

    public synchronized UrlTemplate getS240Template() {
        return s240Template;
    }

    public synchronized void setS240Template(String template) {
        if (!TextUtils.isEmpty(template)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("template.media_s240_uri", template);
            editor.apply();

            s240Template = new UrlTemplate(template);
        }
    }

    public synchronized UrlTemplate getPreviewTemplate() {
        return previewTemplate;
    }

    public synchronized void setPreviewTemplate(String template) {
        if (!TextUtils.isEmpty(template)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("template.media_preview_uri", template);
            editor.apply();

            previewTemplate = new UrlTemplate(template);
        }
    }

    public synchronized UrlTemplate getVideoTemplate() {
        return videoTemplate;
    }

    public synchronized void setVideoTemplate(String template) {
        if (!TextUtils.isEmpty(template)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("template.video_uri", template);
            editor.apply();

            videoTemplate = new UrlTemplate(template);
        }
    }

    public synchronized rx.Observable<Option> getBucketSubject() {
        return bucketSubject;
    }

    @Nullable
    public synchronized Option getCurrentBucket() {
        return currentBucket;
    }

    public synchronized void setCurrentBucket(@Nullable Option bucket) {
        // Not persisted; null is stored and emitted like any other value.
        currentBucket = bucket;
        bucketSubject.onNext(currentBucket);
    }

    public synchronized boolean isAutoRefresh() {
        return autoRefresh;
    }

    public synchronized void setAutoRefresh(boolean refresh) {
        autoRefresh = refresh;
    }

    public synchronized boolean isDebugEnabled() {
        return debugEnabled;
    }

    public synchronized void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public synchronized String getFeedbackInfo() {
        return prefs.getString("setting.feedback_info", "");
    }

    public synchronized void setFeedbackInfo(String feedbackInfo) {
        // Empty text is ignored, so this cannot clear stored feedback info.
        if (!TextUtils.isEmpty(feedbackInfo)) {
            prefs.edit().putString("setting.feedback_info", feedbackInfo).apply();
        }
    }

    public synchronized void setWeixinShare(boolean weixinShare) {
        prefs.edit().putBoolean("setting.weixin_share", weixinShare).apply();
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized void markInitialized() {
        initialized = true;
    }

    private boolean readFlag(String flag) {
        // Flags default to false and setFlag only ever writes true, so once set a flag stays set
        // until the preferences are cleared.
        return prefs.getBoolean(flag, false);
    }

    private void setFlag(String flag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(flag, true);
        editor.apply();
    }

    private synchronized void migrateVersion(int newVersion) {
        // No version stored yet: record the new one and change nothing else.
        if (!prefs.contains("_version_")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("_version_", newVersion);
            editor.apply();
        } else {
            int prevVersion = prefs.getInt("_version_", 0);
            // Nothing happens when the version is unchanged or lower. Example: stored 2, new 40
            // clears every key, removes the template keys and writes 40; stored 20, new 40 only
            // removes the template keys; stored 40, new 40 does nothing.
            if (newVersion > prevVersion) {
                SharedPreferences.Editor editor = prefs.edit();
                // SharedPreferences applies clear before the editor's other edits, so the version
                // put below survives it.
                if (prevVersion < 4) {
                    editor.clear();
                }
                if (prevVersion < 33) {
                    // The preview template key is not in this list, so a stored preview template
                    // survives the upgrade.
                    editor.remove("template.avatar_uri");
                    editor.remove("template.media_original_uri");
                    editor.remove("template.media_thumb_uri");
                    editor.remove("template.media_s240_uri");
                    editor.remove("template.video_uri");
                    // commit writes the clear and removals to disk synchronously; the same editor
                    // is then reused for the version.
                    editor.commit();
                }
                editor.putInt("_version_", newVersion);
                editor.apply();
            }
        }
    }

    private synchronized void saveAppVersion() {
        SharedPreferences.Editor editor = prefs.edit();
        // Always writes the same fixed number, independent of the migrateVersion passed to the
        // constructor.
        editor.putInt("_app_version_", 1120);
        editor.apply();
    }

}
