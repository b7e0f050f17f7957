package lorriren.util.rx.dialog;

class SyncHintCancelAction implements c.c.b_2 {
    final SyncHintAction owner;
    final c.p subscriber;

    SyncHintCancelAction(SyncHintAction syncHintAction, c.p subscriber) {
        this.owner = syncHintAction;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object obj) {
        onSyncCancelled((Void) obj);
    }

    /**
     * The argument is ignored. The value passed on is always false, followed by f_.
     */
    public void onSyncCancelled(Void ignored) {
        this.subscriber.a(Boolean.valueOf(false));
        this.subscriber.f_();
    }
}
