package lorriren.util.rx.dialog;

class SyncHintConfirmAction implements rx.functions.Action1 {
    final SyncHintAction owner;
    final rx.Subscriber subscriber;

    SyncHintConfirmAction(SyncHintAction syncHintAction, rx.Subscriber subscriber) {
        this.owner = syncHintAction;
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object obj) {
        onSyncConfirmed((Void) obj);
    }

    /**
     * The argument is ignored. The value passed on is always true, followed by onCompleted.
     */
    public void onSyncConfirmed(Void ignored) {
        this.subscriber.onNext(Boolean.valueOf(true));
        this.subscriber.onCompleted();
    }
}
