/*
 * Fans every app analytics call out to a fixed list of tracker back ends, and measures how long
 * pages stay visible. A static initializer builds the list once, the first time the class is used.
 * AppEventTracker and MixpanelTracker are always added, and AppseeTracker is added only when
 * isDeviceCapable passes; each tracker is initialised before it is added. Each public event method
 * loops over that list in order and forwards its arguments unchanged. Page timing works in pairs:
 * onPageShow or markPageStart stores a start time in a shared map keyed by page name, and
 * onPageHide or onPageLeave removes it, converts the elapsed time to whole seconds and sends it to
 * every tracker.
 */
package lorriren.util.analytics;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.appsee.Appsee;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.HashMap;

import solid.e.DeviceUtils;
import solid.e.Logger;

public class Analytics {

    /**
     * Log tag for the error written when a page is closed without a recorded start time.
     */
    private static final String TAG = Analytics.class.getSimpleName();

    /**
     * Filled only in the static block below and never changed afterwards, so its order
     * (AppEventTracker, Mixpanel, then the optional Appsee) is the dispatch order of every method
     * in this class.
     */
    private static ArrayList<AnalyticsTracker> trackers = new ArrayList<>();
    /**
     * Maps a page name to its start time in milliseconds from System.currentTimeMillis. Each page
     * name has at most one entry, so starting the same page twice keeps only the later time. The
     * entry is removed when its duration is reported.
     */
    private static HashMap<String, Long> pageStartTimes = new HashMap<>();

    static {
        // Each tracker is initialised before it joins the list, so no event can reach a tracker
        // whose init has not run.
        AppEventTracker appEventTracker = new AppEventTracker();
        appEventTracker.init();
        trackers.add(appEventTracker);

        MixpanelTracker mixpanelTracker = new MixpanelTracker();
        mixpanelTracker.init();
        trackers.add(mixpanelTracker);

        // Appsee is registered only on devices that pass the memory and CPU check; on other
        // devices its methods are never called.
        if(isDeviceCapable()) {
            AppseeTracker appseeTracker = new AppseeTracker();
            appseeTracker.init();
            trackers.add(appseeTracker);
        }
    }

    // more than 1.8 * 1024 * 1024 of total memory and at least 4 cpus
    public static boolean isDeviceCapable() {
        // Both limits must hold. The memory limit is 1.8 * 1024 * 1024 = 1887436.8 and the
        // comparison is strict, so a reported total of 1887437 passes and 1887436 fails. With 4
        // CPUs the CPU check passes; with 3 it fails.
        double minMem = 1.8874368E6;
        int minCpu = 4;
        long memSize = DeviceUtils.getTotalMemory();
        int cpuCount = DeviceUtils.getCpuCount();
        return memSize > minMem && cpuCount >= minCpu;
    }

    /**
     * Starts the Appsee SDK itself; registering AppseeTracker in the static block does not call
     * this.
     */
    public static void startAppsee() {
        Appsee.start("YOUR_APPSEE_API_KEY");
    }

    public static void flush() {
        // Asks each tracker to send whatever it has queued; AppseeTracker's flush is empty, so in
        // practice only the other trackers do work here.
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.flush();
        }
    }

    public static void onPageShow(@NonNull String page) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so such a page is
        // neither timed nor reported, despite the NonNull hint.
        if(TextUtils.isEmpty(page)) {
            return;
        }
        // The start time is stored before trackers are notified, so a later onPageHide measures
        // from this point; calling this again for a page that is still open restarts its timer.
        pageStartTimes.put(page, System.currentTimeMillis());

        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onPageShow(page);
        }
    }

    public static void onPageHide(@NonNull String page) {
        if(TextUtils.isEmpty(page)) {
            return;
        }
        // remove both reads and clears the start time, so a second hide for the same page without
        // a new show finds nothing and is logged rather than counted twice.
        Long startTime = pageStartTimes.remove(page);
        if(startTime == null) {
            Logger.e(TAG, "please call onPageShow for page: " + page);
            return;
        }
        long interval = System.currentTimeMillis() - startTime.longValue();
        // Converts milliseconds to seconds, rounding up: 1 ms gives 1, 1000 ms gives 1, 1001 ms
        // gives 2 and 0 ms gives 0. Trackers receive this value as intervalSeconds.
        int us = (int) ((interval + 999) / 1000);

        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.trackPageDuration(page, us);
        }
    }

    /**
     * Starts a page timer without sending a page-view event; pair it with onPageLeave or
     * onPageHide to report only the duration.
     */
    public static void markPageStart(@NonNull String page) {
        if(TextUtils.isEmpty(page)) {
            return;
        }
        pageStartTimes.put(page, System.currentTimeMillis());
    }

    /**
     * Behaves like onPageHide and consumes a start time written by either onPageShow or
     * markPageStart, since both write the same map.
     */
    public static void onPageLeave(@NonNull String page) {
        if(TextUtils.isEmpty(page)) {
            return;
        }
        Long startTime = pageStartTimes.remove(page);
        if(startTime == null) {
            Logger.e(TAG, "please call onPageShow for page: " + page);
            return;
        }
        long interval = System.currentTimeMillis() - startTime.longValue();
        int us = (int) ((interval + 999) / 1000);

        // Only the duration is reported here; no separate leave event is sent.
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.trackPageDuration(page, us);
        }
    }

    //below are all events

    public static void onAppActive() {
        // From here on, every method is a plain fan-out: it keeps no state and calls the tracker
        // method of the same name on each entry of trackers, in list order.
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onAppActive();
        }
    }

    public static void onAppStay() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onAppStay();
        }
    }

    public static void onRegisterEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onRegisterEnter();
        }
    }

    public static void onWechatLogin() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onWechatLogin();
        }
    }

    public static void onMobileBindEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onMobileBindEnter();
        }
    }

    public static void onMobileBindSubmit() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onMobileBindSubmit();
        }
    }

    public static void onCodeEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onCodeEnter();
        }
    }

    public static void onCodeSuccess() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onCodeSuccess();
        }
    }

    public static void onMobileRegisterEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onMobileRegisterEnter();
        }
    }

    public static void onMobileRegisterSubmit() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onMobileRegisterSubmit();
        }
    }

    public static void onStreamEnter(String streamName, Media media) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            // Trackers record the stream name under their From property.
            analyticsTracker.onStreamEnter(streamName);
        }
    }

    public static void onShareWeichat(String type, int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            // The type argument becomes each tracker's From property and count becomes its
            // MediaCount, as in the other share, stream-creation and media methods below.
            analyticsTracker.onShareWeichat(type, count);
        }
    }

    public static void onShareQQ(String type, int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onShareQQ(type, count);
        }
    }

    public static void onShareMoments(String type, int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onShareMoments(type, count);
        }
    }

    public static void onShareWeibo(String type, int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onShareWeibo(type, count);
        }
    }

    public static void onCreateStream(String type, int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onCreateStream(type, count);
        }
    }

    public static void onAddStream(String type, int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onAddStream(type, count);
        }
    }

    public static void onMediaDelete(String type, int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onMediaDelete(type, count);
        }
    }

    public static void onMediaSecret(String type, int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onMediaSecret(type, count);
        }
    }

    public static void onMediaDownload(String type) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onMediaDownload(type);
        }
    }

    public static void onStreamShareWeichat(String type) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamShareWeichat(type);
        }
    }

    public static void onStreamShareQQ(String type) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamShareQQ(type);
        }
    }

    public static void onStreamShareContact(String type) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamShareContact(type);
        }
    }

    public static void onStreamAdd(int count) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            // This event carries only a media count, with no source.
            analyticsTracker.onStreamAdd(count);
        }
    }

    public static void onStreamDetailEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamDetailEnter();
        }
    }

    public static void onStreamChange() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamChange();
        }
    }

    public static void onStreamTop() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamTop();
        }
    }

    public static void onStreamSecret() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamSecret();
        }
    }

    public static void onStreamDelete() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamDelete();
        }
    }

    public static void onStreamShortcut() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onStreamShortcut();
        }
    }

    public static void onExploreSearch() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onExploreSearch();
        }
    }

    public static void onProfileEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onProfileEnter();
        }
    }

    public static void onInvitationEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onInvitationEnter();
        }
    }

    public static void onMissionEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onMissionEnter();
        }
    }

    public static void onRecycleEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onRecycleEnter();
        }
    }

    public static void onRecycleClean() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onRecycleClean();
        }
    }

    public static void onRecycleReturn() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onRecycleReturn();
        }
    }

    public static void onReleaseEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onReleaseEnter();
        }
    }

    public static void onReleaseClick() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onReleaseClick();
        }
    }

    public static void onSamePhotoEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onSamePhotoEnter();
        }
    }

    public static void onSamePhotoCleanAll(int count, boolean selectAll) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            // selectAll is passed through unchanged, and both trackers store it under the key
            // Manual.
            analyticsTracker.onSamePhotoCleanAll(count, selectAll);
        }
    }

    public static void onSamePhotoCleanSection(int count, boolean selectAll) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onSamePhotoCleanSection(count, selectAll);
        }
    }

    public static void onSecretKeyEnter(String type) {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onSecretKeyEnter(type);
        }
    }

    public static void onSecretPhotoEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onSecretPhotoEnter();
        }
    }

    public static void onSecretStreamEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onSecretStreamEnter();
        }
    }

    public static void onContactEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onContactEnter();
        }
    }

    public static void onAddContactEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onAddContactEnter();
        }
    }

    public static void onSettingEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onSettingEnter();
        }
    }

    public static void onReportEnter() {
        for (AnalyticsTracker analyticsTracker : trackers) {
            analyticsTracker.onReportEnter();
        }
    }
}
