/*
 * Reacts to the answer from UnlockForgotAction's forgot dialog. True opens the guide and closes
 * the unlock UI; false does nothing.
 */
package lorriren.activity;

import rx.functions.Action1;

class ForgotConfirmCallback implements Action1<Boolean> {
    final UnlockForgotAction action;

    ForgotConfirmCallback(UnlockForgotAction action) {
        this.action = action;
    }

    @Override
    public void call(Boolean aBoolean) {
        onForgotConfirmed(aBoolean);
    }

    public void onForgotConfirmed(Boolean aBoolean) {
        if (aBoolean) {
            action.openAppSettings();
            action.activity2.closeUi();
        }
    }
}
