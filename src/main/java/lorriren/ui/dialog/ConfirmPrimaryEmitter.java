package lorriren.ui.dialog;

import c.h_2;
import c.p;

class ConfirmPrimaryEmitter implements h_2<Void> {

    final ConfirmButtonAction owner;

    ConfirmPrimaryEmitter(ConfirmButtonAction action) {
        owner = action;
    }

    @Override
    public void call(p<? super Void> subscriber) {
        emitConfirm(subscriber);
    }

    /**
     * Void has no instances, so null is the only value to pass.
     */
    public void emitConfirm(p<? super Void> subscriber) {
        ((p<Void>) subscriber).a((Void) null);
    }
}
