/*
 * Follows the same steps as ResetLockFinishAction, except that the screen opened after a correct
 * password is the secret stream. The state is marked unlocked and the overflow time set to 0
 * before navigating.
 */
package lorriren.activity;

import android.app.Activity;

import lorriren.util.AppNavigator;

class ResetLockRelockAction extends ForgotPasswordBaseAction {
    final UnlockPasswordActivity activity4;

    public ResetLockRelockAction(UnlockPasswordActivity activity4, final Activity activity) {
        super(activity4, activity);
        this.activity4 = activity4;
    }

    @Override
    public void exitAfterReset() {
        activity4.sessionState.setPasswordStateUnlock(true);
        activity4.sessionState.setPasswordUnlockOverflowTime(0);
        AppNavigator.openSecretStream(activity4);
        activity.finish();
    }
}
