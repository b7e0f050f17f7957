package lorriren.util.rx.dialog;

class RecognizingHintCallback implements c.c.b_2 {
    final RecognizingHintAction owner;
    final c.p subscriber;

    RecognizingHintCallback(RecognizingHintAction recognizingHintAction,
        c.p subscriber) {
        this.owner = recognizingHintAction;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object obj) {
        onHintConfirmed((Void) obj);
    }

    /**
     * The argument is ignored. The subscriber always receives null followed by f_.
     */
    public void onHintConfirmed(Void ignored) {
        this.subscriber.a(null);
        this.subscriber.f_();
    }
}
