/*
 * Source for a ConfirmDialog's cancel action: each subscription receives exactly one null item,
 * with no onCompleted or onError after it.
 */
package lorriren.ui.dialog;

import rx.Observable;
import rx.Subscriber;

class ConfirmCancelEmitter implements Observable.OnSubscribe<Void> {

    final ConfirmButtonAction owner;

    ConfirmCancelEmitter(ConfirmButtonAction action) {
        owner = action;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        emitCancel(subscriber);
    }

    public void emitCancel(Subscriber<? super Void> subscriber) {
        ((Subscriber<Void>) subscriber).onNext((Void) null);
    }
}
