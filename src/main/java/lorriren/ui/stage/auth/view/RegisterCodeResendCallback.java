/*
 * Receives the result of a register-code resend. Success and failure both restart the countdown,
 * and a failure first shows its error message as a long toast.
 */
package lorriren.ui.stage.auth.view;

import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

import solid.e.ToastUtils;

class RegisterCodeResendCallback extends IgnoreErrorSubscriber<Void> {
    final RegisterCodeResendClickListener listener;

    RegisterCodeResendCallback(RegisterCodeResendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showLongToast(listener.view.getContext(), ErrorMessages.getErrorMessage(error));
        listener.view.startCountdown();
    }

    @Override
    public void onCompleted() {
        // Completion without error restarts the same countdown.
        listener.view.startCountdown();
    }
}
