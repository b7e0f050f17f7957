/*
 * Handles the answer from the base action's forgot dialog. True also opens the guide, and the
 * activity finishes either way.
 */
package lorriren.activity;

import rx.functions.Action1;

class ForgotRetryCallback implements Action1<Boolean> {
    final ForgotPasswordBaseAction action;

    ForgotRetryCallback(ForgotPasswordBaseAction action) {
        this.action = action;
    }

    @Override
    public void call(Boolean aBoolean) {
        onRetryConfirmed(aBoolean);
    }

    public void onRetryConfirmed(Boolean aBoolean) {
        if (aBoolean) {
            action.openAppSettings();
        }

        action.activity.finish();
    }
}
