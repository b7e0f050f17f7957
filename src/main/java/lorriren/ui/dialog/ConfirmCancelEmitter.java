package lorriren.ui.dialog;

import c.h_2;
import c.p;

class ConfirmCancelEmitter implements h_2<Void> {

    final ConfirmButtonAction owner;

    ConfirmCancelEmitter(ConfirmButtonAction action) {
        owner = action;
    }

    @Override
    public void call(p<? super Void> subscriber) {
        emitCancel(subscriber);
    }

    /**
     * Void has no instances, so null is the only value to pass.
     */
    public void emitCancel(p<? super Void> subscriber) {
        ((p<Void>) subscriber).a((Void) null);
    }
}
