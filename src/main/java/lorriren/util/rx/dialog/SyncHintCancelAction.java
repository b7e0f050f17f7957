package lorriren.util.rx.dialog;

class SyncHintCancelAction implements rx.functions.Action1 {
    final SyncHintAction owner;
    final rx.Subscriber subscriber;

    SyncHintCancelAction(SyncHintAction syncHintAction, rx.Subscriber subscriber) {
        this.owner = syncHintAction;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object obj) {
        onSyncCancelled((Void) obj);
    }

    /**
     * The argument is ignored. The value passed on is always false, followed by onCompleted.
     */
    public void onSyncCancelled(Void ignored) {
        this.subscriber.onNext(Boolean.valueOf(false));
        this.subscriber.onCompleted();
    }
}
