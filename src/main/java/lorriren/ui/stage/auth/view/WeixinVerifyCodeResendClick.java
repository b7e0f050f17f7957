/*
 * Resend tap on the Weixin verify-code scene. It turns off the button, then reloads the Weixin
 * user token on the IO scheduler, with callbacks on the main thread.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class WeixinVerifyCodeResendClick implements View.OnClickListener {
    final WeixinVerifyCodeSceneView scene;

    WeixinVerifyCodeResendClick(WeixinVerifyCodeSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        // Turning the button off first blocks repeat taps while the request is running.
        scene.resendBtn.setEnabled(false);
        scene.addSubscription(scene.presenter.loadWeixinUserToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeixinVerifyCodeResendSubscriber(this)));
    }

}
