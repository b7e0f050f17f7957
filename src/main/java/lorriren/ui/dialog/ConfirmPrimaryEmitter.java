/*
 * Source for a ConfirmDialog's primary action: each subscriber gets one null item and nothing
 * else, neither completion nor error.
 */
package lorriren.ui.dialog;

import rx.Observable;
import rx.Subscriber;

class ConfirmPrimaryEmitter implements Observable.OnSubscribe<Void> {

    final ConfirmButtonAction owner;

    ConfirmPrimaryEmitter(ConfirmButtonAction action) {
        owner = action;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        emitConfirm(subscriber);
    }

    public void emitConfirm(Subscriber<? super Void> subscriber) {
        ((Subscriber<Void>) subscriber).onNext((Void) null);
    }
}
