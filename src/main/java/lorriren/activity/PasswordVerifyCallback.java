/*
 * Handles the result of a password check. A valid password goes to the handler's exitAfterReset;
 * otherwise failedAttempts rises by one, the device vibrates and the screen marks the entry as
 * wrong.
 */
package lorriren.activity;

import rx.functions.Action1;
import lorriren.ui.screen.UnlockPasswordScreen;

class PasswordVerifyCallback implements Action1<Boolean> {
    final UnlockPasswordActivity activity;

    PasswordVerifyCallback(UnlockPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean aBoolean) {
        onPasswordChecked(aBoolean);
    }

    public void onPasswordChecked(Boolean valid) {
        if (valid) {
            activity.passwordHandler.exitAfterReset();
            return;
        }

        activity.failedAttempts++;
        // The vibration lasts 500 milliseconds.
        activity.vibrator.vibrate(500);

        activity.screen.showPasswordWrong();

        // The fifth failure and every later one call showForgotDialog, so attempts 5, 6 and 7 each
        // open it again.
        if (activity.failedAttempts >= 5) {
            activity.passwordHandler.showForgotDialog();
        }
    }
}
