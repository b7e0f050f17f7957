/*
 * Unlock handler that differs from ForgotPasswordBaseAction in three ways. Retry closes the unlock
 * UI instead of finishing, the forgot dialog uses its own text and records no overflow time, and
 * ForgotConfirmCallback acts only on a positive answer. exitAfterReset just finishes the activity
 * without touching session state.
 */
package lorriren.activity;

import android.app.Activity;

import com.zhujing.everphotoly.R;

import lorriren.util.AppNavigator;

class UnlockForgotAction implements UnlockOptionHandler {
    final UnlockPasswordActivity activity2;

    protected Activity activity;

    public UnlockForgotAction(UnlockPasswordActivity activity2, final Activity activity) {
        this.activity2 = activity2;
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity2.closeUi();
    }

    @Override
    public void showForgotDialog() {
        String content = activity2.getString(R.string.password_forgot_content_2, activity2.failedAttempts);
        String buttonRetry = activity2.getString(R.string.password_retry);
        String buttonText = activity2.getString(R.string.password_retrieve);

        activity2.verifyPassword(content, buttonRetry, buttonText, new ForgotConfirmCallback(this));
    }

    @Override
    public void exitAfterReset() {
        activity.finish();
    }

    @Override
    public void openAppSettings() {
        AppNavigator.openGuide(activity);
    }
}
