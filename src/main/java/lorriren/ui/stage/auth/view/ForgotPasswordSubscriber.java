/*
 * Takes the outcome of the send-code request. A failure brings back the form and toasts the
 * ErrorMessages text, and completion opens the verify-code page for the region-prefixed number.
 */
package lorriren.ui.stage.auth.view;

import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import solid.e.ToastUtils;

class ForgotPasswordSubscriber extends IgnoreErrorSubscriber<Object> {
    final ForgotPasswordSubmitClick parent;
    final String mobile;

    ForgotPasswordSubscriber(ForgotPasswordSubmitClick parent, String mobileWithRegion) {
        this.parent = parent;
        this.mobile = mobileWithRegion;
    }

    @Override
    public void onError(Throwable e) {
        parent.scene.showContent();
        ToastUtils.showLongToast(parent.scene.getContext(), ErrorMessages.getErrorMessage(e));
    }

    /**
     * RxJava calls onCompleted only when no error happened, so the page changes only after a
     * successful send.
     */
    @Override
    public void onCompleted() {
        parent.scene.presenter.showVerifyCodePage(mobile);
    }

}
