/*
 * Receives the result of a reset-password code resend. Success and failure both restart the
 * countdown, and a failure first shows the error message as a long toast.
 */
package lorriren.ui.stage.auth.view;

import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

import solid.e.ToastUtils;

class ResetPasswordResendCallback extends IgnoreErrorSubscriber<Object> {
    final ResetPasswordResendClickListener listener;

    ResetPasswordResendCallback(ResetPasswordResendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showLongToast(listener.view.getContext(), ErrorMessages.getErrorMessage(error));
        listener.view.startCountdown();
    }

    @Override
    public void onCompleted() {
        listener.view.startCountdown();
    }
}
