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
     * This is null until initContext runs, and every track method passes it on without a check.
     */
    private Context context;

    @Override
    protected void initContext() {
        // The context comes from App.getInstance(), so every event uses the same context whichever
        // screen triggers it.
        context = App.getInstance();
    }

    /**
     * There is nothing to free here, because the only state is the context reference.
     */
    @Override
    protected void release() {

    }

    @Override
    public void trackPage(@NonNull String name) {
        // The name sent is whatever getPageEvent builds from name, not name itself.
        MobclickAgent.onEvent(context, getPageEvent(name));
    }

    @Override
    public void trackDuration(@NonNull String name, int duration) {
        // The capacity matches the single attribute. Values always go in as strings, so a duration
        // of 1500 is sent as "1500".
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("Time",String.valueOf(duration));
        MobclickAgent.onEvent(context, getDurationEvent(name), map);
    }

    @Override
    public void trackAppActive() {
        // Events with no attributes use the two-argument form of MobclickAgent.onEvent.
        MobclickAgent.onEvent(context, "App Active");
    }

    @Override
    public void trackAppStay() {
        MobclickAgent.onEvent(context, "App Stay");
    }

    @Override
    public void trackRegisterEnter() {
        MobclickAgent.onEvent(context, "Register Enter");
    }

    @Override
    public void trackWechatLogin() {
        MobclickAgent.onEvent(context, "Wechat Login");
    }

    @Override
    public void trackMobileBindEnter() {
        MobclickAgent.onEvent(context, "Mobile Bind Enter");
    }

    @Override
    public void trackMobileBindSubmit() {
        MobclickAgent.onEvent(context, "Mobile Bind Submit");
    }

    @Override
    public void trackCodeEnter() {
        MobclickAgent.onEvent(context, "Code Enter");
    }

    @Override
    public void trackCodeSuccess() {
        MobclickAgent.onEvent(context, "Code Success");
    }

    @Override
    public void trackMobileRegisterEnter() {
        MobclickAgent.onEvent(context, "Mobile Register Enter");
    }

    @Override
    public void trackMobileRegisterSubmit() {
        MobclickAgent.onEvent(context, "Mobile Register Submit");
    }

    @Override
    public void trackStreamEnter(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        // from is stored as given. ArrayMap accepts a null value, so a null from is passed on as
        // null and does not throw here.
        map.put("From",from);
        MobclickAgent.onEvent(context, "Stream Enter", map);
    }

    @Override
    public void trackShareWeChat(String from, int count) {
        // Share, stream and media events all carry the same pair of attributes, From and
        // MediaCount. A count of 3 is sent as "3".
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Share Weichat", map);
    }

    @Override
    public void trackShareMoments(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Share Moments", map);
    }

    @Override
    public void trackShareQq(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Share QQ", map);
    }

    @Override
    public void trackShareWeibo(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Share Weibo", map);
    }

    @Override
    public void trackCreateStream(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Create Stream", map);
    }

    @Override
    public void trackAddStream(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Add Stream", map);
    }

    @Override
    public void trackMediaDelete(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From", from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Media Delete", map);
    }

    @Override
    public void trackMediaDownload(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From", from);
        MobclickAgent.onEvent(context, "Media Download",map);
    }

    @Override
    public void trackMediaSecret(String from, int count) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("From",from);
        map.put("MediaCount", String.valueOf(count));
        MobclickAgent.onEvent(context, "Media Secret", map);
    }

    @Override
    public void trackStreamDetailEnter() {
        MobclickAgent.onEvent(context, "Stream Detail Enter");
    }

    @Override
    public void trackStreamShareWeChat(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From",from);
        MobclickAgent.onEvent(context, "Stream Share Weichat", map);
    }

    @Override
    public void trackStreamShareQq(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From",from);
        MobclickAgent.onEvent(context, "Stream Share QQ", map);
    }

    @Override
    public void trackStreamShareContact(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From",from);
        MobclickAgent.onEvent(context, "Stream Share Contact", map);
    }

    @Override
    public void trackStreamAdd(int count) {
        // This event carries MediaCount only, with no From attribute.
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("MediaCount",String.valueOf(count));
        MobclickAgent.onEvent(context, "Stream Add", map);
    }

    @Override
    public void trackStreamChange() {
        MobclickAgent.onEvent(context, "Stream Change");
    }

    @Override
    public void trackStreamTop() {
        MobclickAgent.onEvent(context, "Stream Top");
    }

    @Override
    public void trackStreamSecret() {
        MobclickAgent.onEvent(context, "Stream Secret");
    }

    @Override
    public void trackStreamDelete() {
        MobclickAgent.onEvent(context, "Stream Delete");
    }

    @Override
    public void trackStreamShortcut() {
        MobclickAgent.onEvent(context, "Stream Shortcut");
    }

    @Override
    public void trackExploreSearch() {
        MobclickAgent.onEvent(context, "Explore Search");
    }

    @Override
    public void trackProfileEnter() {
        MobclickAgent.onEvent(context, "Profile Enter");
    }

    @Override
    public void trackInvitationEnter() {
        MobclickAgent.onEvent(context, "Invitation Enter");
    }

    @Override
    public void trackMissionEnter() {
        MobclickAgent.onEvent(context, "Mission Enter");
    }

    @Override
    public void trackRecycleEnter() {
        MobclickAgent.onEvent(context, "Recycle Enter");
    }

    @Override
    public void trackRecycleClean() {
        MobclickAgent.onEvent(context, "Recycle Clean");
    }

    @Override
    public void trackRecycleReturn() {
        MobclickAgent.onEvent(context, "Recycle Return");
    }

    @Override
    public void trackReleaseEnter() {
        MobclickAgent.onEvent(context, "Release Enter");
    }

    @Override
    public void trackReleaseClick() {
        MobclickAgent.onEvent(context, "Release Click");
    }

    @Override
    public void trackSamePhotoEnter() {
        MobclickAgent.onEvent(context, "Same Photo Enter");
    }

    @Override
    public void trackSamePhotoCleanAll(int count, boolean manual) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("MediaCount", String.valueOf(count));
        // String.valueOf on a boolean gives "true" or "false".
        map.put("Manual", String.valueOf(manual));
        MobclickAgent.onEvent(context, "Same Photo Clean All", map);
    }

    @Override
    public void trackSamePhotoCleanSection(int count, boolean manual) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("MediaCount", String.valueOf(count));
        map.put("Manual", String.valueOf(manual));
        MobclickAgent.onEvent(context, "Same Photo Clean Section", map);
    }

    @Override
    public void trackSecretKeyEnter(String from) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("From",from);
        MobclickAgent.onEvent(context, "Secret Key Enter", map);
    }

    @Override
    public void trackSecretPhotoEnter() {
        MobclickAgent.onEvent(context, "Secret Photo Enter");
    }

    @Override
    public void trackSecretStreamEnter() {
        MobclickAgent.onEvent(context, "Secret Stream Enter");
    }

    @Override
    public void trackContactEnter() {
        MobclickAgent.onEvent(context, "Contact Enter");
    }

    @Override
    public void trackAddContactEnter() {
        MobclickAgent.onEvent(context, "Add Contact Enter");
    }

    @Override
    public void trackSettingEnter() {
        MobclickAgent.onEvent(context, "Setting Enter");
    }

    @Override
    public void trackReportEnter() {
        MobclickAgent.onEvent(context, "Report Enter");
    }

}
