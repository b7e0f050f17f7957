package lorriren.app;

import android.content.Context;

import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.model.data.UnreadCounts;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NWebSocketData;
import lorriren.model.util.JsonUtils;
import solid.e.Logger;
import websocket.DataCallback;
import websocket.WebSocketManager;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Session bean "web_socket". Keeps the push socket of the logged-in user open while the bean is
 * registered, and turns its messages into sync requests and unread counts.
 */
public final class WebSocketSpirit extends BaseBean implements DataCallback {

    private static final String TAG = WebSocketSpirit.class.getSimpleName();

    private final WebSocketManager manager;
    private final StreamSpirit streamSpirit;
    private final PublishSubject<UnreadCounts> unreadSubject = PublishSubject.create();

    public WebSocketSpirit(Context context, SessionState sessionState, String accessToken, LorrirenApi api,
                           UserSettings appState, StreamSpirit streamSpirit) {
        this.streamSpirit = streamSpirit;
        manager = WebSocketManager.init(context, 0L, "20160128", accessToken, appState.getUid());
        manager.setDataCallback(this);
    }

    @Override
    public void onSuccess() {
        connect();
    }

    @Override
    public void onFailure() {
        manager.disconnect();
    }

    public void connect() {
        manager.connect();
    }

    public Observable<UnreadCounts> observeUnread() {
        return unreadSubject;
    }

    @Override
    public void onData(String json) {
        NWebSocketData data;
        try {
            data = JsonUtils.fromJson(json, NWebSocketData.class);
        } catch (Throwable e) {
            Logger.warn(TAG, "bad web socket data: " + e);
            return;
        }
        if (data == null || data.type == null) {
            return;
        }
        switch (data.type) {
            case NWebSocketData.TYPE_UNREAD:
                unreadSubject.onNext(data.toUnread());
                break;
            case NWebSocketData.TYPE_UPDATES:
                streamSpirit.onTrigger(SyncTrigger.SELF_UPDATES);
                break;
            case NWebSocketData.TYPE_STREAM_UPDATES:
                streamSpirit.triggerForStream(data.streamId, SyncTrigger.SELF_UPDATES);
                break;
        }
    }
}
