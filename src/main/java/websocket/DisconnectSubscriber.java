/*
 * Subscribes to a disconnect only to start it; every callback ignores its signal, including
 * errors.
 */
package websocket;

class DisconnectSubscriber extends rx.Subscriber<Void> {

    final WebSocketBinder owner;

    DisconnectSubscriber(WebSocketBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Void aVoid) {

    }
}
