/*
 * Receives the backoff signal on the main thread, marks the owner connecting and reconnects to the
 * last URL unless auto-reconnect was switched off during the wait.
 */
package websocket;

class ReconnectSubscriber extends rx.Subscriber<Void> {
    final ReconnectingWebSocketListener owner;
    ReconnectSubscriber(ReconnectingWebSocketListener owner) { this.owner=owner; }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Void t) {
        owner.setState(ReconnectingWebSocketListener.STATE_CONNECTING);
        if(owner.autoReconnect) owner.connect(AbstractWebSocketClient.lastUrl);
    }
}
