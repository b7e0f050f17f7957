package lorriren.ui.dialog;

import c.h_2;
import c.p;

class TipPrimaryEmitter implements h_2<Void> {

    final TipButtonAction owner;

    TipPrimaryEmitter(TipButtonAction action) {
        owner = action;
    }

    @Override
    public void call(p<? super Void> subscriber) {
        emitPrimary(subscriber);
    }

    /**
     * Void has no instances, so null is the only value to pass.
     */
    public void emitPrimary(p<? super Void> subscriber) {
        ((p<Void>) subscriber).a((Void) null);
    }
}
