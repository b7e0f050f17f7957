/*
 * Handles the bind response. On a token it records the submit event in Analytics, then moves to
 * Weixin registration with the mobile, the Weixin user and the account. On error it brings back
 * the form and toasts the message.
 */
package lorriren.ui.stage.auth.view;

import lorriren.model.data.WeixinUserToken;
import lorriren.util.ErrorMessages;
import lorriren.util.analytics.Analytics;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

class WeixinBindMobileSubscriber extends LoggingSubscriber<WeixinUserToken> {
    final WeixinBindMobileSubmitClick parent;
    final String mobile;

    WeixinBindMobileSubscriber(WeixinBindMobileSubmitClick parent, String mobileWithRegion) {
        this.parent = parent;
        this.mobile = mobileWithRegion;
    }

    @Override
    public void onError(Throwable e) {
        parent.scene.showContent();
        ToastUtils.showLongToast(parent.scene.getContext(), ErrorMessages.getErrorMessage(e));
    }

    @Override
    public void onNext(WeixinUserToken token) {
        Analytics.onMobileBindSubmit();
        // mobile is the region-prefixed string built by the submit click.
        parent.scene.presenter.goToWeixinRegister(mobile, token.weixinUser, token.account);
    }

}
