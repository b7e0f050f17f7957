package websocket;

/**
 * The close result is ignored; every callback is empty.
 */
class CloseSubscriber extends c.Subscriber<Void> {
    final ReconnectingWebSocketListener owner;
    CloseSubscriber(ReconnectingWebSocketListener owner) { this.owner=owner; }

    @Override
    public void f_() {

    }

    @Override
    public void a(Throwable e) {

    }

    @Override
    public void a(Void t) {

    }
}
