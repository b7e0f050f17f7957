package lorriren.activity;

import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

/**
 * Receives the signal from the first-time recycle notice, then opens the recycle confirmation for
 * the stored list and sends the answer to the same subscriber that the direct path uses.
 */
class LibDeleteAfterSyncAction implements rx.functions.Action1<Void> {
    final List mediaList;
    final LoggingSubscriber subscriber;
    final LibDeleteMediasAction owner;

    LibDeleteAfterSyncAction(LibDeleteMediasAction action, List list, LoggingSubscriber subscriber) {
        owner = action;
        mediaList = list;
        this.subscriber = subscriber;
    }

    /**
     * The emitted Void is ignored; only its arrival matters.
     */
    public void onSignal(Void v) {
        RxDialogs.confirmRecycle(owner.context, mediaList)
                .subscribe(subscriber);
    }

    @Override
    public void call(Void aVoid) {
        onSignal(aVoid);
    }
}
