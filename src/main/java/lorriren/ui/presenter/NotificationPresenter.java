/*
 * Loads notifications from the API as albums plus pagination, either the recent list or a search,
 * and opens streams or stream previews from them. Both observables wrap queryNotifications and set
 * no scheduler, so the network request runs on the subscribing thread. Services are looked up by
 * name from App when the presenter is built.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import lorriren.App;
import lorriren.app.BooleanStateSpirit;
import lorriren.app.NetworkKit;
import lorriren.app.StreamMediaAdder;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.UserSettings;
import lorriren.model.data.Album;
import lorriren.model.data.MediaKey;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NNotification;
import lorriren.model.ex.api.data.NNotificationListResponse;
import lorriren.model.ex.api.data.NPagination;
import lorriren.util.AppNavigator;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenter {
    private final UserSettings appState;
    private final StreamManager streamDao;

    private final LorrirenApi api;
    private final StreamMediaAdder sessionAsyncKit;
    private final NetworkKit networkSpirit;
    private final BooleanStateSpirit traceKit;
    private final MediaStore2 userDao;
    private final SessionState sessionState;

    private final Activity activity;

    public NotificationPresenter(Activity activity) {
        this.activity = activity;
        appState = (UserSettings) App.getInstance().getBean("app_state");
        streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        api = (LorrirenApi) App.getInstance().getBean("api");
        sessionAsyncKit = (StreamMediaAdder) App.getInstance().getBean("session_async_kit");
        networkSpirit = (NetworkKit) App.getInstance().getBean("network_spirit");
        traceKit = (BooleanStateSpirit) App.getInstance().getBean("trace_kit");
        userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        sessionState = (SessionState) App.getInstance().getBean("session_state");
    }

    public long getUpdateTime() {
        // Returns appState's getUid value unchanged.
        return appState.getUid();
    }

    public rx.Observable<Pair<List<Album>, NPagination>> loadNotifications() {
        return rx.Observable.create(new LoadNotificationsAction(this));
    }

    public rx.Observable<Pair<List<Album>, NPagination>> searchNotifications(String str) {
        return rx.Observable.create(new SearchNotificationsAction(this, str));
    }

    public void openMedia(long streamId) {
        AppNavigator.openStream(activity, streamId);
    }

    public void openPreview(long streamId, long mediaId, boolean enableSwitch) {
        // Only the stream id, the media key built from streamId and mediaId, and enableSwitch are
        // passed; the other arguments are null or false.
        AppNavigator.openStreamPreview(activity, null, streamId, null, false, null, MediaKey.ofStream(streamId, mediaId), enableSwitch);
    }

    /**
     * Package-private so LoadNotificationsAction and SearchNotificationsAction can share it.
     */
    final Pair<List<Album>, NPagination> queryNotifications(String search) {
        NNotificationListResponse response;
        // TextUtils.isEmpty treats null and "" alike, so both select the recent listing; any other
        // text is searched. Both requests ask for 50 items.
        if (!TextUtils.isEmpty(search)) {
            response = api.listNotifications(50, search);
        } else {
            response = api.listRecentNotifications(50);
        }
        List<Album> messages = new ArrayList<>();
        if (response != null) {
            // Null data yields an empty album list; otherwise each NNotification becomes one Album
            // via toMessage, in response order.
            if (response.data != null) {
                for (NNotification notify : response.data) {
                    messages.add(notify.toMessage());
                }
            }
        }
        return new Pair<>(messages, response.pagination);
    }
}
