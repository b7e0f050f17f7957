/*
 * Counts down the resend wait: each tick calls tickCountdown. Once that returns true, the
 * subscriber unsubscribes, so no more ticks arrive.
 */
package lorriren.ui.stage.auth.view;

import lorriren.util.rx.dialog.LoggingSubscriber;

class WeixinVerifyCodeCountdownSubscriber extends LoggingSubscriber<Long> {
    final WeixinVerifyCodeSceneView scene;

    WeixinVerifyCodeCountdownSubscriber(WeixinVerifyCodeSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onNext(Long aLong) {
        boolean isStopped = scene.tickCountdown();
        if (isStopped) {
            unsubscribe();
        }
    }

}
