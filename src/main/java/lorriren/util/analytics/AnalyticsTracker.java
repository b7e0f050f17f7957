package lorriren.util.analytics;

import android.support.annotation.NonNull;

/**
 * One analytics backend. Analytics calls init once, then forwards every event to each tracker.
 */
public abstract class AnalyticsTracker {

    protected abstract void init();

    protected abstract void flush();

    protected String getPageViewEvent(@NonNull String page) {
        return page + " View";
    }

    protected String getPageDurationEvent(@NonNull String page) {
        return page + " Duration";
    }

    public abstract void onPageShow(@NonNull String page);

    public abstract void trackPageDuration(@NonNull String page, int intervalSeconds);

    public abstract void onAppActive();

    public abstract void onAppStay();

    public abstract void onRegisterEnter();

    public abstract void onWechatLogin();

    public abstract void onMobileBindEnter();

    public abstract void onMobileBindSubmit();

    public abstract void onCodeEnter();

    public abstract void onCodeSuccess();

    public abstract void onMobileRegisterEnter();

    public abstract void onMobileRegisterSubmit();

    public abstract void onStreamEnter(String from);

    public abstract void onShareWeichat(String from, int mediaCount);

    public abstract void onShareMoments(String from, int mediaCount);

    public abstract void onShareQQ(String from, int mediaCount);

    public abstract void onShareWeibo(String from, int mediaCount);

    public abstract void onStreamShareWeichat(String from);

    public abstract void onStreamShareQQ(String from);

    public abstract void onStreamShareContact(String from);

    public abstract void onStreamDetailEnter();

    public abstract void onStreamTop();

    public abstract void onStreamSecret();

    public abstract void onStreamShortcut();

    public abstract void onStreamChange();

    public abstract void onStreamDelete();

    public abstract void onStreamAdd(int mediaCount);

    public abstract void onCreateStream(String from, int mediaCount);

    public abstract void onAddStream(String from, int mediaCount);

    public abstract void onMediaDelete(String from, int mediaCount);

    public abstract void onMediaDownload(String from);

    public abstract void onMediaSecret(String from, int mediaCount);

    public abstract void onExploreSearch();

    public abstract void onProfileEnter();

    public abstract void onInvitationEnter();

    public abstract void onMissionEnter();

    public abstract void onRecycleEnter();

    public abstract void onRecycleClean();

    public abstract void onRecycleReturn();

    public abstract void onReleaseEnter();

    public abstract void onReleaseClick();

    public abstract void onSamePhotoEnter();

    public abstract void onSamePhotoCleanAll(int mediaCount, boolean selectAll);

    public abstract void onSamePhotoCleanSection(int mediaCount, boolean selectAll);

    public abstract void onReportEnter();

    public abstract void onSecretKeyEnter(String from);

    public abstract void onSecretPhotoEnter();

    public abstract void onSecretStreamEnter();

    public abstract void onSettingEnter();

    public abstract void onContactEnter();

    public abstract void onAddContactEnter();
}
