package websocket;

import android.util.Log;

class DisconnectAction implements c.h_2 {
    final AbstractWebSocketClient owner;
    final int code;
    final String reason;

    DisconnectAction(AbstractWebSocketClient owner, int code, String reason) {
        this.owner = owner;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void call(Object o) {
        doDisconnect((c.p) o);
    }

    public void doDisconnect(c.p<? super Void> subscriber) {
        try {
            if (owner.call != null) {
                owner.call.cancel();
            }

            synchronized (owner.lock) {
                if (owner.webSocket != null) {
                    owner.webSocket.close(code, reason);
                    owner.webSocket = null;
                }
            }
        } catch (Exception e) {
            Log.i(AbstractWebSocketClient.TAG, e.getMessage());
        } finally {
            subscriber.a((Void) null);
            subscriber.f_();
        }
    }
}
