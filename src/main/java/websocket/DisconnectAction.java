/*
 * Observable body for AbstractWebSocketClient.disconnect. It cancels any pending call, then closes
 * and clears the open socket under the owner's lock. It then emits one null value and completes
 * even when closing threw, so a connect chained after it still runs.
 */
package websocket;

import android.util.Log;

class DisconnectAction implements rx.Observable.OnSubscribe {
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
        doDisconnect((rx.Subscriber) o);
    }

    public void doDisconnect(rx.Subscriber<? super Void> subscriber) {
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
            subscriber.onNext((Void) null);
            subscriber.onCompleted();
        }
    }
}
