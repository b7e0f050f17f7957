/*
 * Receives the outcome of the reset-password request started by ResetPasswordSubmitClickListener,
 * and either returns the form with the error message or finishes by navigating home.
 */
package lorriren.ui.stage.auth.view;

import com.zhujing.everphotoly.R;

import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

import solid.e.ToastUtils;

class ResetPasswordSubmitCallback extends IgnoreErrorSubscriber<Object> {
    final ResetPasswordSubmitClickListener listener;

    ResetPasswordSubmitCallback(ResetPasswordSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable error) {
        // Content is restored before the toast, so the form is usable again when the message
        // appears.
        listener.view.showContent();
        ToastUtils.showLongToast(listener.view.getContext(), ErrorMessages.getErrorMessage(error));
    }

    /**
     * Success shows a toast and calls navigateToHome without restoring content. Only the error path
     * calls showContent.
     */
    @Override
    public void onCompleted() {
        ToastUtils.showToast(listener.view.getContext(), R.string.reset_password_success);
        listener.view.presenter.navigateToHome();
    }
}
