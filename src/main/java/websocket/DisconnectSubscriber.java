package websocket;

class DisconnectSubscriber extends c.p<Void> {

    final WebSocketBinder owner;

    DisconnectSubscriber(WebSocketBinder owner) {
        this.owner = owner;
    }

    @Override
    public void f_() {
    }

    @Override
    public void a(Throwable throwable) {

    }

    @Override
    public void a(Void aVoid) {

    }
}
