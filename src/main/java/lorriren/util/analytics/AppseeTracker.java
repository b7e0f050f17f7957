/*
 * Reports each analytics callback to the Appsee SDK as a named event through the static
 * Appsee.addEvent. Analytics creates this tracker only on capable devices and calls it from its
 * fan-out loops. The class keeps no fields, so init and flush have nothing to do. Events without
 * data use the one-argument addEvent. Events with data build a small ArrayMap whose keys are From,
 * MediaCount, Manual or Time. Page events take their event names from getPageViewEvent and
 * getPageDurationEvent, the same helpers MixpanelTracker uses.
 */
package lorriren.util.analytics;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.appsee.Appsee;

public class AppseeTracker extends AnalyticsTracker {

    /**
     * Nothing to set up, because every call goes through the static Appsee API, which
     * Analytics.startAppsee starts separately.
     */
    @Override
    protected void init() {

    }

    /**
     * Empty because this class queues nothing itself; each event is handed straight to Appsee.
     */
    @Override
    protected void flush() {

    }

    @Override
    public void onPageShow(@NonNull String page) {
        // The event name is derived from the page name by the base-class helper, and no properties
        // are attached.
        Appsee.addEvent(getPageViewEvent(page));
    }

    @Override
    public void trackPageDuration(@NonNull String page, int intervalSeconds) {
        // Holds one property, Time: the whole seconds computed by Analytics, rounded up from
        // milliseconds.
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        // Time is sent as a String here, whereas MixpanelTracker sends the same value as an int;
        // for example, 3 seconds becomes "3".
        properties.put("Time", String.valueOf(intervalSeconds));
        Appsee.addEvent(getPageDurationEvent(page), properties);
    }

    @Override
    public void onAppActive() {
        // The fixed names below are the same strings MixpanelTracker sends, so both back ends
        // receive matching event names.
        Appsee.addEvent("App Active");
    }

    @Override
    public void onAppStay() {
        Appsee.addEvent("App Stay");
    }

    @Override
    public void onRegisterEnter() {
        Appsee.addEvent("Register Enter");
    }

    @Override
    public void onWechatLogin() {
        Appsee.addEvent("Wechat Login");
    }

    @Override
    public void onMobileBindEnter() {
        Appsee.addEvent("Mobile Bind Enter");
    }

    @Override
    public void onMobileBindSubmit() {
        Appsee.addEvent("Mobile Bind Submit");
    }

    @Override
    public void onCodeEnter() {
        Appsee.addEvent("Code Enter");
    }

    @Override
    public void onCodeSuccess() {
        Appsee.addEvent("Code Success");
    }

    @Override
    public void onMobileRegisterEnter() {
        Appsee.addEvent("Mobile Register Enter");
    }

    @Override
    public void onMobileRegisterSubmit() {
        Appsee.addEvent("Mobile Register Submit");
    }

    @Override
    public void onStreamEnter(String name) {
        // The capacity argument is only an initial size hint for ArrayMap; this map ends up
        // holding a single entry.
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        // The stream name goes under From, the same key the share and media events use for their
        // source.
        properties.put("From", name);
        Appsee.addEvent("Stream Enter", properties);
    }

    @Override
    public void onShareWeichat(String streamName, int mediaCount) {
        // Share events carry two properties: From, which is the type or stream name passed through
        // Analytics, and MediaCount, which is the count passed with it.
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", streamName);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Share Weichat", properties);
    }

    @Override
    public void onShareMoments(String streamName, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", streamName);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Share Moments", properties);
    }

    @Override
    public void onShareQQ(String streamName, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", streamName);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Share QQ", properties);
    }

    @Override
    public void onShareWeibo(String streamName, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", streamName);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Share Weibo", properties);
    }

    @Override
    public void onCreateStream(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Create Stream", properties);
    }

    @Override
    public void onAddStream(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Add Stream", properties);
    }

    @Override
    public void onMediaDelete(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Media Delete", properties);
    }

    @Override
    public void onMediaDownload(String from) {
        // Download carries only its source, with no count.
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        Appsee.addEvent("Media Download", properties);
    }

    @Override
    public void onMediaSecret(String from, int mediaCount) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("From", from);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Media Secret", properties);
    }

    @Override
    public void onStreamDetailEnter() {
        Appsee.addEvent("Stream Detail Enter");
    }

    @Override
    public void onStreamShareWeichat(String from) {
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        Appsee.addEvent("Stream Share Weichat", properties);
    }

    @Override
    public void onStreamShareQQ(String from) {
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        Appsee.addEvent("Stream Share QQ", properties);
    }

    @Override
    public void onStreamShareContact(String from) {
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        Appsee.addEvent("Stream Share Contact", properties);
    }

    @Override
    public void onStreamAdd(int mediaCount) {
        // Stream Add carries only MediaCount, with no From.
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("MediaCount", mediaCount);
        Appsee.addEvent("Stream Add", properties);
    }

    @Override
    public void onStreamChange() {
        Appsee.addEvent("Stream Change");
    }

    @Override
    public void onStreamTop() {
        Appsee.addEvent("Stream Top");
    }

    @Override
    public void onStreamSecret() {
        Appsee.addEvent("Stream Secret");
    }

    @Override
    public void onStreamDelete() {
        Appsee.addEvent("Stream Delete");
    }

    @Override
    public void onStreamShortcut() {
        Appsee.addEvent("Stream Shortcut");
    }

    @Override
    public void onExploreSearch() {
        Appsee.addEvent("Explore Search");
    }

    @Override
    public void onProfileEnter() {
        Appsee.addEvent("Profile Enter");
    }

    @Override
    public void onInvitationEnter() {
        Appsee.addEvent("Invitation Enter");
    }

    @Override
    public void onMissionEnter() {
        Appsee.addEvent("Mission Enter");
    }

    @Override
    public void onRecycleEnter() {
        Appsee.addEvent("Recycle Enter");
    }

    @Override
    public void onRecycleClean() {
        Appsee.addEvent("Recycle Clean");
    }

    @Override
    public void onRecycleReturn() {
        Appsee.addEvent("Recycle Return");
    }

    @Override
    public void onReleaseEnter() {
        Appsee.addEvent("Release Enter");
    }

    @Override
    public void onReleaseClick() {
        Appsee.addEvent("Release Click");
    }

    @Override
    public void onSamePhotoEnter() {
        Appsee.addEvent("Same Photo Enter");
    }

    @Override
    public void onSamePhotoCleanAll(int mediaCount, boolean selectAll) {
        // Manual receives the selectAll flag unchanged, so true here means the caller passed
        // selectAll as true; Clean Section below uses the same mapping.
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("MediaCount", mediaCount);
        properties.put("Manual", selectAll);
        Appsee.addEvent("Same Photo Clean All", properties);
    }

    @Override
    public void onSamePhotoCleanSection(int mediaCount, boolean selectAll) {
        ArrayMap<String, Object> properties = new ArrayMap<>(2);
        properties.put("MediaCount", mediaCount);
        properties.put("Manual", selectAll);
        Appsee.addEvent("Same Photo Clean Section", properties);
    }

    @Override
    public void onSecretKeyEnter(String from) {
        // The type passed through Analytics is recorded under From.
        ArrayMap<String, Object> properties = new ArrayMap<>(1);
        properties.put("From", from);
        Appsee.addEvent("Secret Key Enter", properties);
    }

    @Override
    public void onSecretPhotoEnter() {
        Appsee.addEvent("Secret Photo Enter");
    }

    @Override
    public void onSecretStreamEnter() {
        Appsee.addEvent("Secret Stream Enter");
    }

    @Override
    public void onContactEnter() {
        Appsee.addEvent("Contact Enter");
    }

    @Override
    public void onAddContactEnter() {
        Appsee.addEvent("Add Contact Enter");
    }

    @Override
    public void onSettingEnter() {
        Appsee.addEvent("Setting Enter");
    }

    @Override
    public void onReportEnter() {
        Appsee.addEvent("Report Enter");
    }
}
