/*
 * Forwards the app's analytics events to MobclickAgent.onEvent, one AnalyticsTracker method per
 * event, and each call passes the Context stored by init. Events with details first fill a small
 * ArrayMap of string attributes, such as a caller-given "From" value, a "MediaCount" or a "Manual"
 * flag, and String.valueOf turns numbers and booleans into text. The two page methods take their
 * event names from getPageViewEvent and getPageDurationEvent instead of a literal. Nothing is held
 * back in this class, so every call reaches MobclickAgent at once and flush has no work to do.
 */
package lorriren.util.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.umeng.analytics.MobclickAgent;

import lorriren.App;

/**
 * Every event goes to MobclickAgent.onEvent under a fixed name string, sometimes with a map of string attributes.
 * Editing a literal or an attribute key changes the name that is passed on, so it must stay in
 * step with whatever reads these events.
 */
public class AppEventTracker extends AnalyticsTracker {

    /**
     * Read by every event method, and null until init runs, so init has to come before the first
     * event is reported.
     */
    private Context context;

    @Override
    protected void init() {
        // One Context from App.getInstance() serves every screen that reports an event, so callers
        // never pass their own.
        context = App.getInstance();
    }

    /**
     * Left empty because each event method hands its event straight to MobclickAgent, so this
     * class keeps nothing to flush.
     */
    @Override
    protected void flush() {

    }

    @Override
    public void onPageShow(@NonNull String name) {
        // The name sent is whatever getPageViewEvent builds from name, not name itself.
        MobclickAgent.onEvent(context, getPageViewEvent(name));
    }

    @Override
    public void trackPageDuration(@NonNull String name, int duration) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        // The duration is sent under the key "Time" as a decimal string, so 1500 becomes "1500";
        // nothing here converts units, so it keeps whatever unit the caller used.
        map.put("Time",String.valueOf(duration));
        // Unlike the fixed-name events, this name depends on the page name passed in, through
        // getPageDurationEvent.
        MobclickAgent.onEvent(context, getPageDurationEvent(name), map);
    }

    @Override
    public void onAppActive() {
        // Events with no attributes use the two-argument form of MobclickAgent.onEvent.
        MobclickAgent.onEvent(context, "App Active");
    }

    @Override
    public void onAppStay() {
        MobclickAgent.onEvent(context, "App Stay");
    }

    @Override
    public void onRegisterEnter() {
        MobclickAgent.onEvent(context, "Register Enter");
    }

    @Override
    public void onWechatLogin() {
        MobclickAgent.onEvent(context, "Wechat Login");
    }

    @Override
    public void onMobileBindEnter() {
        MobclickAgent.onEvent(context, "Mobile Bind Enter");
    }

    @Override
    public void onMobileBindSubmit() {
        MobclickAgent.onEvent(context, "Mobile Bind Submit");
    }

    @Override
    public void onCodeEnter() {
        MobclickAgent.onEvent(context, "Code Enter");
    }

    @Override
    public void onCodeSuccess() {
        MobclickAgent.onEvent(context, "Code Success");
    }

    @Override
    public void onMobileRegisterEnter() {
        MobclickAgent.onEvent(context, "Mobile Register Enter");
    }

    @Override
    public void onMobileRegisterSubmit() {
        MobclickAgent.onEvent(context, "Mobile Register Submit");
    }

    @Override
    public void onStreamEnter(String from) {
        // Capacity 1 fits the single "From" key; a null from is stored as a null value, since
        // ArrayMap accepts null values.
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From",from);
        MobclickAgent.onEvent(context, "Stream Enter", map);
    }

    @Override
    public void onShareWeichat(String from, int count) {
        // Capacity 2 fits the "From" and "MediaCount" pair, which onShareMoments, onShareQQ,
        // onShareWeibo, onCreateStream, onAddStream, onMediaDelete and onMediaSecret also send;
        // count is sent as text, so 3 becomes "3", and a negative value passes through unchanged.
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Share Weichat", map);
    }

    @Override
    public void onShareMoments(String from, int count) {
        // Same attribute pair as onShareWeichat; only the event name differs.
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Share Moments", map);
    }

    @Override
    public void onShareQQ(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Share QQ", map);
    }

    @Override
    public void onShareWeibo(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Share Weibo", map);
    }

    @Override
    public void onCreateStream(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Create Stream", map);
    }

    @Override
    public void onAddStream(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Add Stream", map);
    }

    @Override
    public void onMediaDelete(String from, int count) {
        // count is not checked against zero, so a delete of 0 items is still reported with
        // MediaCount "0".
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From", from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Media Delete", map);
    }

    @Override
    public void onMediaDownload(String from) {
        // Only "From" is attached here; unlike onMediaDelete, no media count goes with this event.
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From", from);
        MobclickAgent.onEvent(context, "Media Download",map);
    }

    @Override
    public void onMediaSecret(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Media Secret", map);
    }

    @Override
    public void onStreamDetailEnter() {
        MobclickAgent.onEvent(context, "Stream Detail Enter");
    }

    @Override
    public void onStreamShareWeichat(String from) {
        // The three stream share events carry only "From", unlike the share events above, which
        // also send MediaCount.
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From",from);
        MobclickAgent.onEvent(context, "Stream Share Weichat", map);
    }

    @Override
    public void onStreamShareQQ(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From",from);
        MobclickAgent.onEvent(context, "Stream Share QQ", map);
    }

    @Override
    public void onStreamShareContact(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From",from);
        MobclickAgent.onEvent(context, "Stream Share Contact", map);
    }

    @Override
    public void onStreamAdd(int count) {
        // Sends only "MediaCount" and no "From" key, so its attributes differ from those of
        // onAddStream.
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("MediaCount",String.valueOf(count));
        MobclickAgent.onEvent(context, "Stream Add", map);
    }

    @Override
    public void onStreamChange() {
        MobclickAgent.onEvent(context, "Stream Change");
    }

    @Override
    public void onStreamTop() {
        MobclickAgent.onEvent(context, "Stream Top");
    }

    @Override
    public void onStreamSecret() {
        MobclickAgent.onEvent(context, "Stream Secret");
    }

    @Override
    public void onStreamDelete() {
        MobclickAgent.onEvent(context, "Stream Delete");
    }

    @Override
    public void onStreamShortcut() {
        MobclickAgent.onEvent(context, "Stream Shortcut");
    }

    @Override
    public void onExploreSearch() {
        MobclickAgent.onEvent(context, "Explore Search");
    }

    @Override
    public void onProfileEnter() {
        MobclickAgent.onEvent(context, "Profile Enter");
    }

    @Override
    public void onInvitationEnter() {
        MobclickAgent.onEvent(context, "Invitation Enter");
    }

    @Override
    public void onMissionEnter() {
        MobclickAgent.onEvent(context, "Mission Enter");
    }

    @Override
    public void onRecycleEnter() {
        MobclickAgent.onEvent(context, "Recycle Enter");
    }

    @Override
    public void onRecycleClean() {
        MobclickAgent.onEvent(context, "Recycle Clean");
    }

    @Override
    public void onRecycleReturn() {
        MobclickAgent.onEvent(context, "Recycle Return");
    }

    @Override
    public void onReleaseEnter() {
        MobclickAgent.onEvent(context, "Release Enter");
    }

    @Override
    public void onReleaseClick() {
        MobclickAgent.onEvent(context, "Release Click");
    }

    @Override
    public void onSamePhotoEnter() {
        MobclickAgent.onEvent(context, "Same Photo Enter");
    }

    @Override
    public void onSamePhotoCleanAll(int count, boolean manual) {
        // Both clean events send MediaCount and Manual, and String.valueOf(manual) gives "true" or
        // "false"; for example, count 12 with manual false sends MediaCount "12" and Manual
        // "false".
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("MediaCount", String.valueOf(count));
        map.put("Manual", String.valueOf(manual));
        MobclickAgent.onEvent(context, "Same Photo Clean All", map);
    }

    @Override
    public void onSamePhotoCleanSection(int count, boolean manual) {
        // Same attributes as onSamePhotoCleanAll; only the event name tells a section clean from a
        // full clean.
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("MediaCount", String.valueOf(count));
        map.put("Manual", String.valueOf(manual));
        MobclickAgent.onEvent(context, "Same Photo Clean Section", map);
    }

    @Override
    public void onSecretKeyEnter(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        // Carries the caller's "From" string and nothing else, like onStreamEnter.
        map.put("From",from);
        MobclickAgent.onEvent(context, "Secret Key Enter", map);
    }

    @Override
    public void onSecretPhotoEnter() {
        MobclickAgent.onEvent(context, "Secret Photo Enter");
    }

    @Override
    public void onSecretStreamEnter() {
        MobclickAgent.onEvent(context, "Secret Stream Enter");
    }

    @Override
    public void onContactEnter() {
        MobclickAgent.onEvent(context, "Contact Enter");
    }

    @Override
    public void onAddContactEnter() {
        MobclickAgent.onEvent(context, "Add Contact Enter");
    }

    @Override
    public void onSettingEnter() {
        MobclickAgent.onEvent(context, "Setting Enter");
    }

    @Override
    public void onReportEnter() {
        MobclickAgent.onEvent(context, "Report Enter");
    }

}
