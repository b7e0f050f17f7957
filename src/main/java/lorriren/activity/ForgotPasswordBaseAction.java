/*
 * Shared base for the two reset-lock handlers, which differ only in exitAfterReset. Retrying
 * finishes the activity outright. The forgot path stamps the overflow time before showing its
 * dialog, and ForgotRetryCallback then handles the answer.
 */
package lorriren.activity;

import android.app.Activity;

import com.zhujing.everphotoly.R;

import lorriren.util.AppNavigator;

abstract class ForgotPasswordBaseAction implements UnlockOptionHandler {
    final UnlockPasswordActivity activity2;

    protected Activity activity;

    public ForgotPasswordBaseAction(UnlockPasswordActivity activity2, final Activity activity) {
        this.activity2 = activity2;
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.finish();
    }


    @Override
    public void showForgotDialog() {
        // Records the current time as the overflow time. Both subclasses' exitAfterReset set it
        // back to 0 after a correct password.
        activity2.sessionState.setPasswordUnlockOverflowTime(System.currentTimeMillis());

        String content = activity2.getString(R.string.password_forgot_content, activity2.failedAttempts);
        String buttonRetry = activity2.getString(R.string.password_retry_later);
        String buttonText = activity2.getString(R.string.password_retrieve);

        activity2.verifyPassword(content, buttonRetry, buttonText, new ForgotRetryCallback(this));
    }

    @Override
    public void openAppSettings() {
        AppNavigator.openGuide(activity);
    }

}
