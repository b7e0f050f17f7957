/*
 * Ignores every notification; subscribing it only makes the observable it is passed to run, such
 * as a close request.
 */
package websocket;

class CloseSubscriber extends rx.Subscriber<Void> {
    final ReconnectingWebSocketListener owner;
    CloseSubscriber(ReconnectingWebSocketListener owner) { this.owner=owner; }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Void t) {

    }
}
