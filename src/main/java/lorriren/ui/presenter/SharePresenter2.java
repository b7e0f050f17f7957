/*
 * Supplies the stream sharing screen with data and actions. requestInviteCode and loadUserName
 * wrap ShareInviteCodeOnSubscribe and ShareUrlOnSubscribe, which read apiService, streamDao and
 * streamId from this object. loadAllUsers delegates to MediaActions2.loadAlbums, while toUserItems
 * and toContactItems build the lists the screen shows. sendSms hands a prepared message to the
 * messaging app.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import lorriren.App;
import lorriren.action.MediaActions2;
import lorriren.model.StreamManager;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NInviteCodeResponse;
import lorriren.util.grouping.AlbumComparators;

import java.util.ArrayList;
import java.util.List;

public class SharePresenter2 {
    private Activity activity;
    StreamManager streamDao;
    LorrirenApi apiService;
    final long streamId;

    public SharePresenter2(Activity activity, long streamId) {
        this.activity = activity;
        this.streamId = streamId;
        this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
    }

    public rx.Observable<NInviteCodeResponse> requestInviteCode() {
        return rx.Observable.create(new ShareInviteCodeOnSubscribe(this));
    }

    public rx.Observable<String> loadUserName() {
        return rx.Observable.create(new ShareUrlOnSubscribe(this));
    }

    public rx.Observable<List<User>> loadAllUsers() {
        // Uses the same MediaActions2.loadAlbums call as StreamPresenter2.loadMedia, keyed by this
        // stream.
        return MediaActions2.loadAlbums(this.streamDao, this.streamId);
    }

    public rx.Observable<List<User>> loadContactUsers(List<SecretDigit> shareList) {
        return rx.Observable.create(new EmptyListOnSubscribe(this));
    }

    public List<User> toUserItems(List<User> shareList, List<User> streamList) {
        // Combines both lists through CollectionUtils.merge, ordered by
        // AlbumComparators.albumComparator.
        return solid.e.CollectionUtils.merge(shareList, streamList, AlbumComparators.albumComparator);
    }

    /**
     * Returns a new list with the same elements in the same order, so changes to the result leave
     * weixinList untouched. A null weixinList throws NullPointerException.
     */
    public List<SecretDigit> toContactItems(List<SecretDigit> weixinList) {
        final List<SecretDigit> copyList = new ArrayList<>();
        for (final SecretDigit secretDigit : weixinList) {
            copyList.add(secretDigit);
        }
        return copyList;
    }

    public void sendSms(String phoneNum, String message) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("content://mms-sms/"));
        // The smsto: URI carries the recipient number, and sms_body carries the text to prefill.
        smsIntent.setData(Uri.parse("smsto:" + phoneNum));
        smsIntent.putExtra("sms_body", message);

        // Android throws ActivityNotFoundException here if no installed app handles ACTION_SENDTO.
        activity.startActivity(smsIntent);
    }
}
