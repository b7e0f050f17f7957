/*
 * Handles the response to a submitted register code. On error it toasts the message and restores
 * the content view so the user can retry; on a token it finishes the activity.
 */
package lorriren.ui.stage.auth.view;

import lorriren.model.data.AccountToken;
import lorriren.util.ErrorMessages;
import lorriren.util.analytics.Analytics;
import lorriren.util.rx.dialog.LoggingSubscriber;

import solid.e.ToastUtils;

class RegisterCodeVerifyCallback extends LoggingSubscriber<AccountToken> {
    final RegisterCodeVerifyClickListener listener;

    RegisterCodeVerifyCallback(RegisterCodeVerifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showLongToast(listener.view.getContext(), ErrorMessages.getErrorMessage(error));
        listener.view.showContent();
    }

    @Override
    public void onNext(AccountToken account) {
        Analytics.onCodeSuccess();
        // Success never calls showContent, because the screen closes instead.
        listener.view.presenter.finishActivity();
    }
}
