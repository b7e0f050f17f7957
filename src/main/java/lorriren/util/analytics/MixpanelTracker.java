/*
 * Reports each analytics callback to Mixpanel through one MixpanelAPI instance held in a field.
 * init must run before any other method, because every other method dereferences that field;
 * Analytics calls init in its static block before adding this tracker to its list. Events without
 * data go through track with only a name. Events with data go through trackMap with an ArrayMap of
 * properties keyed From, MediaCount, Manual or Time. flush forwards to Mixpanel's own flush, which
 * sends the events the library has queued.
 */
package lorriren.util.analytics;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import lorriren.App;

public class MixpanelTracker extends AnalyticsTracker {

    /**
     * Null until init runs; assigned there once, then used by every other method.
     */
    private MixpanelAPI mixpanel;

    @Override
    protected void init() {
        // Uses the application context from App.getInstance() together with the project token
        // string.
        mixpanel = MixpanelAPI.getInstance(App.getInstance(), "YOUR_MIXPANEL_TOKEN");
    }

    @Override
    protected void flush() {
        // Mixpanel queues tracked events and sends them in batches; this asks it to send the queue
        // now instead of waiting.
        mixpanel.flush();
    }

    @Override
    public void onPageShow(@NonNull String page) {
        // Page views use the same base-class name helper as AppseeTracker and carry no properties.
        mixpanel.track(getPageViewEvent(page));
    }

    @Override
    public void trackPageDuration(@NonNull String page, int intervalSeconds) {
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        // Time goes in as an int here (3 seconds stays 3), while AppseeTracker sends the same
        // value as a String.
        properties.put("Time", intervalSeconds);
        mixpanel.trackMap(getPageDurationEvent(page), properties);
    }

    @Override
    public void onAppActive() {
        // The names of events without data are the same strings AppseeTracker passes to Appsee.
        mixpanel.track("App Active");
    }

    @Override
    public void onAppStay() {
        mixpanel.track("App Stay");
    }

    @Override
    public void onRegisterEnter() {
        mixpanel.track("Register Enter");
    }

    @Override
    public void onWechatLogin() {
        mixpanel.track("Wechat Login");
    }

    @Override
    public void onMobileBindEnter() {
        mixpanel.track("Mobile Bind Enter");
    }

    @Override
    public void onMobileBindSubmit() {
        mixpanel.track("Mobile Bind Submit");
    }

    @Override
    public void onCodeEnter() {
        mixpanel.track("Code Enter");
    }

    @Override
    public void onCodeSuccess() {
        mixpanel.track("Code Success");
    }

    @Override
    public void onMobileRegisterEnter() {
        mixpanel.track("Mobile Register Enter");
    }

    @Override
    public void onMobileRegisterSubmit() {
        mixpanel.track("Mobile Register Submit");
    }

    @Override
    public void onStreamEnter(String streamName) {
        // The initial capacity of 2 is only a sizing hint; the map holds just the From entry.
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", streamName);
        // trackMap accepts the Map directly, so no JSONObject needs to be built here.
        mixpanel.trackMap("Stream Enter", properties);
    }

    @Override
    public void onShareWeichat(String from, int mediaCount) {
        // Share events send From, which is the type or stream name passed through Analytics, and
        // MediaCount, which is the count passed with it.
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Share Weichat", properties);
    }

    @Override
    public void onShareMoments(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Share Moments", properties);
    }

    @Override
    public void onShareQQ(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Share QQ", properties);
    }

    @Override
    public void onShareWeibo(String from, int mediaCount) {
        // ArrayMap grows past its initial capacity, so both From and MediaCount are kept and sent.
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Share Weibo", properties);
    }

    @Override
    public void onCreateStream(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Create Stream", properties);
    }

    @Override
    public void onAddStream(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Add Stream", properties);
    }

    @Override
    public void onMediaDelete(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Media Delete", properties);
    }

    @Override
    public void onMediaDownload(String from) {
        // Download and the three stream share events below send only From.
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        mixpanel.trackMap("Media Download", properties);
    }

    @Override
    public void onMediaSecret(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Media Secret", properties);
    }

    @Override
    public void onStreamDetailEnter() {
        // Stream Detail Enter is sent without properties, unlike the stream share events that
        // follow it.
        mixpanel.track("Stream Detail Enter");
    }

    @Override
    public void onStreamShareWeichat(String from) {
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        mixpanel.trackMap("Stream Share Weichat", properties);
    }

    @Override
    public void onStreamShareQQ(String from) {
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        mixpanel.trackMap("Stream Share QQ", properties);
    }

    @Override
    public void onStreamShareContact(String from) {
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        mixpanel.trackMap("Stream Share Contact", properties);
    }

    @Override
    public void onStreamAdd(int mediaCount) {
        // Stream Add sends only MediaCount, with no From.
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("MediaCount", mediaCount);
        mixpanel.trackMap("Stream Add", properties);
    }

    @Override
    public void onStreamChange() {
        mixpanel.track("Stream Change");
    }

    @Override
    public void onStreamTop() {
        mixpanel.track("Stream Top");
    }

    @Override
    public void onStreamSecret() {
        mixpanel.track("Stream Secret");
    }

    @Override
    public void onStreamDelete() {
        mixpanel.track("Stream Delete");
    }

    @Override
    public void onStreamShortcut() {
        mixpanel.track("Stream Shortcut");
    }

    @Override
    public void onExploreSearch() {
        mixpanel.track("Explore Search");
    }

    @Override
    public void onProfileEnter() {
        mixpanel.track("Profile Enter");
    }

    @Override
    public void onInvitationEnter() {
        mixpanel.track("Invitation Enter");
    }

    @Override
    public void onMissionEnter() {
        mixpanel.track("Mission Enter");
    }

    @Override
    public void onRecycleEnter() {
        mixpanel.track("Recycle Enter");
    }

    @Override
    public void onRecycleClean() {
        mixpanel.track("Recycle Clean");
    }

    @Override
    public void onRecycleReturn() {
        mixpanel.track("Recycle Return");
    }

    @Override
    public void onReleaseEnter() {
        mixpanel.track("Release Enter");
    }

    @Override
    public void onReleaseClick() {
        mixpanel.track("Release Click");
    }

    @Override
    public void onSamePhotoEnter() {
        mixpanel.track("Same Photo Enter");
    }

    @Override
    public void onSamePhotoCleanAll(int mediaCount, boolean selectAll) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        // Manual is filled from selectAll unchanged, matching the keys AppseeTracker uses for both
        // clean events.
        properties.put("MediaCount", mediaCount);
        properties.put("Manual", selectAll);
        mixpanel.trackMap("Same Photo Clean All", properties);
    }

    @Override
    public void onSamePhotoCleanSection(int mediaCount, boolean selectAll) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("MediaCount", mediaCount);
        properties.put("Manual", selectAll);
        mixpanel.trackMap("Same Photo Clean Section", properties);
    }

    @Override
    public void onSecretKeyEnter(String from) {
        // The type passed through Analytics is stored under From.
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        mixpanel.trackMap("Secret Key Enter", properties);
    }

    @Override
    public void onSecretPhotoEnter() {
        // The secret screens and the remaining enter events are sent with a name only.
        mixpanel.track("Secret Photo Enter");
    }

    @Override
    public void onSecretStreamEnter() {
        mixpanel.track("Secret Stream Enter");
    }

    @Override
    public void onContactEnter() {
        mixpanel.track("Contact Enter");
    }

    @Override
    public void onAddContactEnter() {
        mixpanel.track("Add Contact Enter");
    }

    @Override
    public void onSettingEnter() {
        mixpanel.track("Setting Enter");
    }

    @Override
    public void onReportEnter() {
        mixpanel.track("Report Enter");
    }
}
