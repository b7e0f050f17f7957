/*
 * Starts the resend countdown again after either outcome of the token reload. An error is toasted
 * first, and the token that arrives is never used.
 */
package lorriren.ui.stage.auth.view;

import lorriren.model.data.WeixinUserToken;
import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import solid.e.ToastUtils;

class WeixinVerifyCodeResendSubscriber extends IgnoreErrorSubscriber<WeixinUserToken> {
    final WeixinVerifyCodeResendClick parent;

    WeixinVerifyCodeResendSubscriber(WeixinVerifyCodeResendClick parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLongToast(parent.scene.getContext(), ErrorMessages.getErrorMessage(e));
        // The countdown starts on failure as well, so both outcomes end in the same countdown
        // state.
        parent.scene.startCountdown();
    }

    @Override
    public void onCompleted() {
        parent.scene.startCountdown();
    }

}
