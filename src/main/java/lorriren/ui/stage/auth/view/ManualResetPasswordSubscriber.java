/*
 * Watches a reset-code request. Completion shows the form and starts the resend countdown, while
 * an error only toasts the ErrorMessages text.
 */
package lorriren.ui.stage.auth.view;

import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import solid.e.ToastUtils;

class ManualResetPasswordSubscriber extends IgnoreErrorSubscriber<Object> {
    final ManualResetPasswordSceneView scene;

    ManualResetPasswordSubscriber(ManualResetPasswordSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLongToast(scene.getContext(), ErrorMessages.getErrorMessage(e));
    }

    @Override
    public void onCompleted() {
        scene.showContent();
        scene.startCountdown();
    }

}
