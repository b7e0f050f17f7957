/*
 * Runs on the main thread once the preceding disconnect completes. It creates a new WebSocket call
 * for the url, enqueues it with the owner's listener and records the url as lastUrl.
 */
package websocket;

class ConnectAction implements rx.functions.Action1 {

    final AbstractWebSocketClient owner;

    final String url;

    ConnectAction(AbstractWebSocketClient owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void call(Object o) {
        doConnect((Void) o);
    }

    public void doConnect(Void unused) {
        try {
            owner.call = owner.createCall(owner.client, url);
            owner.call.enqueue(owner.listener);
            AbstractWebSocketClient.lastUrl = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reset sits outside the try, so a failed attempt does not block later connect calls.
        owner.connecting = false;
    }
}
