/*
 * Reset-lock handler whose exitAfterReset marks the password state as unlocked and sets the
 * overflow time recorded by showForgotDialog to 0. It then opens the secret media screen and
 * finishes the activity.
 */
package lorriren.activity;

import android.app.Activity;

import lorriren.util.AppNavigator;

class ResetLockFinishAction extends ForgotPasswordBaseAction {
    final UnlockPasswordActivity activity3;

    public ResetLockFinishAction(UnlockPasswordActivity activity3, final Activity activity) {
        super(activity3, activity);
        this.activity3 = activity3;
    }

    @Override
    public void exitAfterReset() {
        activity3.sessionState.setPasswordStateUnlock(true);
        activity3.sessionState.setPasswordUnlockOverflowTime(0);
        AppNavigator.openSecretMedia(activity3);
        activity.finish();
    }
}
