package lorriren.util.rx.dialog;

class SyncHintConfirmAction implements c.c.b_2 {
    final SyncHintAction owner;
    final c.p subscriber;

    SyncHintConfirmAction(SyncHintAction syncHintAction, c.p subscriber) {
        this.owner = syncHintAction;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object obj) {
        onSyncConfirmed((Void) obj);
    }

    /**
     * The argument is ignored. The value passed on is always true, followed by f_.
     */
    public void onSyncConfirmed(Void ignored) {
        this.subscriber.a(Boolean.valueOf(true));
        this.subscriber.f_();
    }
}
