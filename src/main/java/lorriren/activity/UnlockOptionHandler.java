/*
 * Four actions the unlock callbacks invoke, implemented by ForgotPasswordBaseAction and
 * UnlockForgotAction.
 */
package lorriren.activity;

interface UnlockOptionHandler {
    void onRetry();

    void showForgotDialog();

    void exitAfterReset();

    void openAppSettings();
}
