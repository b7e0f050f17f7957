/*
 * Backs the invite screen of one stream. fetchInviteCode and loadStream return observables built
 * from InviteCodeOnSubscribe and StreamOnSubscribe, which read apiService, streamDao and streamId
 * from this presenter. The fetched code is kept in inviteCode and supplies the link for sharing:
 * longurl for WeChat and tinyurl for QQ. Both share titles combine the signed-in profile's name
 * with the inviter's name from InviteInfo. openStream goes to the contact invite screen for the
 * stream.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;
import lorriren.model.data.Stream;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NInviteCode;
import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.sns.QQRedirectActivity;
import lorriren.util.AppNavigator;
import tc.lorriren.wxapi.WeChatKit;

public class InvitePresenter {
    private final Activity activity;
    private final Context context;
    final long streamId;
    final LorrirenApi apiService;
    final StreamManager streamDao;
    /**
     * Null until an InviteCodeOnSubscribe has run. Until then both share methods send an empty
     * link.
     */
    NInviteCode inviteCode;

    public InvitePresenter(Activity activity, long streamId) {
        this.activity = activity;
        this.context = activity;
        this.streamId = streamId;
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
    }

    /**
     * No scheduler is applied here, so the network call runs on whichever thread subscribes.
     */
    public rx.Observable<NInviteCodeResponse> fetchInviteCode() {
        return rx.Observable.create(new InviteCodeOnSubscribe(this));
    }

    public rx.Observable<Stream> loadStream() {
        return rx.Observable.create(new StreamOnSubscribe(this));
    }

    public void shareByWeChat(InviteInfo info) {
        WeChatKit.getInstance().shareWebpage(
                activity.getApplicationContext(),
                activity.getApplicationContext().getString(R.string.share_title_invite, getOwnerName(), info.inviterName),
                activity.getApplicationContext().getString(R.string.share_invite_code, info.inviteCode),
                inviteCode != null && inviteCode.longurl != null ? inviteCode.longurl : "");
    }

    public void shareByQq(InviteInfo info) {
        String title = activity.getString(R.string.share_title_invite, getOwnerName(), info.inviterName);
        String text = activity.getString(R.string.share_invite_code, info.inviteCode);
        String imageUrl = "https://cdn.example/images/icon-150.png";
        // The QQ share uses the short URL, falling back to an empty string when no code has been
        // fetched or it has no tinyurl.
        String targetUrl = inviteCode != null && inviteCode.tinyurl != null ? inviteCode.tinyurl : "";

        QQRedirectActivity.shareText(activity, title, text, targetUrl, imageUrl);
    }

    public void openStream() {
        AppNavigator.openStreamInviteContact(activity, streamId);
    }

    private String getOwnerName() {
        UserSettings userSettings = (UserSettings) App.getInstance().getBean("app_state");
        AccountQuota account = userSettings.getProfile();
        // With no stored profile the owner part of the share title is an empty string, not null.
        return account != null ? account.name : "";
    }
}
