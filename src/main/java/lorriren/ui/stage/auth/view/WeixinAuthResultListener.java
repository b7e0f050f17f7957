/*
 * Handles the Weixin authorization result, which arrives as a CodeMessage.
 */
package lorriren.ui.stage.auth.view;

import com.zhujing.everphotoly.R;

import lorriren.model.data.CodeMessage;

import solid.e.ToastUtils;

class WeixinAuthResultListener implements rx.functions.Action1 {
    final WeixinAuthSceneView view;

    WeixinAuthResultListener(WeixinAuthSceneView view) {
        this.view = view;
    }

    @Override
    public void call(Object o) {
        onWeixinAuthResult((CodeMessage) o);
    }

    public void onWeixinAuthResult(CodeMessage codeMessage) {
        // The scene is marked inactive before either branch runs.
        view.active = false;
        // Code 0 passes the message to presenter.weixinLogin and subscribes an AuthResultCallback.
        // Any other code shows a failure toast and goes back.
        if (codeMessage.code == 0) {
            view.presenter.weixinLogin(
                    codeMessage.message).subscribe(
                    new AuthResultCallback(this, view.getContext()));
        } else {
            ToastUtils.showToast(view.getContext(), R.string.weixin_auth_fail);
            view.presenter.goBack();
        }
    }
}
