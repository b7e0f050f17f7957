/*
 * Drives the resend countdown: each tick asks the scene to update the resend button.
 */
package lorriren.ui.stage.auth.view;

import lorriren.util.rx.dialog.LoggingSubscriber;

class ManualResetPasswordCountdownSubscriber extends LoggingSubscriber<Long> {
    final ManualResetPasswordSceneView scene;

    ManualResetPasswordCountdownSubscriber(ManualResetPasswordSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onNext(Long count) {
        boolean isStopped = scene.updateResendButton();
        if (isStopped) {
            // updateResendButton returns true once the countdown is over, and unsubscribing stops
            // any more ticks. The tick value itself is never read.
            unsubscribe();
        }
    }

}
