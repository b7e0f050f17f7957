/*
 * Forwards the reset event to the handler's openAppSettings. Both shown handlers open the guide
 * screen from their activity.
 */
package lorriren.activity;

import rx.functions.Action1;

class UnlockPasswordResetCallback implements Action1<Void> {
    final UnlockPasswordActivity activity;

    UnlockPasswordResetCallback(UnlockPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        onUnlockPasswordReset(aVoid);
    }

    public void onUnlockPasswordReset(Void aVoid) {
        activity.passwordHandler.openAppSettings();
    }
}
