/*
 * Ends the Weixin verify step. A token records a code-success event in Analytics and closes
 * through the presenter. An error toasts the message and puts the scene back to its form.
 */
package lorriren.ui.stage.auth.view;

import lorriren.model.data.AccountToken;
import lorriren.util.ErrorMessages;
import lorriren.util.analytics.Analytics;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

class WeixinVerifyCodeSubscriber extends LoggingSubscriber<AccountToken> {
    final WeixinVerifyCodeSubmitClick parent;

    WeixinVerifyCodeSubscriber(WeixinVerifyCodeSubmitClick parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLongToast(parent.scene.getContext(), ErrorMessages.getErrorMessage(e));
        parent.scene.showContent();
    }

    @Override
    public void onNext(AccountToken token) {
        Analytics.onCodeSuccess();
        // Content is not restored on success; the progress state is left to close.
        parent.scene.presenter.close();
    }

}
