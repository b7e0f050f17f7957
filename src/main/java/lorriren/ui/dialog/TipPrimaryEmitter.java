/*
 * Source for a TipDialog's primary action: each subscriber gets a single null item, with no
 * completion or error after it.
 */
package lorriren.ui.dialog;

import rx.Observable;
import rx.Subscriber;

class TipPrimaryEmitter implements Observable.OnSubscribe<Void> {

    final TipButtonAction owner;

    TipPrimaryEmitter(TipButtonAction action) {
        owner = action;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        emitPrimary(subscriber);
    }

    public void emitPrimary(Subscriber<? super Void> subscriber) {
        ((Subscriber<Void>) subscriber).onNext((Void) null);
    }
}
