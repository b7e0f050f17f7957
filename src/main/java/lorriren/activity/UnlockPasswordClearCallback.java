/*
 * Forwards the clear event to the handler's onRetry, which either finishes the activity or closes
 * the unlock UI, depending on the handler.
 */
package lorriren.activity;

import rx.functions.Action1;

class UnlockPasswordClearCallback implements Action1<Void> {
    final UnlockPasswordActivity activity;

    UnlockPasswordClearCallback(UnlockPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        onUnlockPasswordClear(aVoid);
    }

    public void onUnlockPasswordClear(Void aVoid) {
        activity.passwordHandler.onRetry();
    }
}
