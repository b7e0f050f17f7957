/*
 * Handles a resent reset code. Success shows the form, fills the mobile text from the presenter's
 * phone and starts the countdown. Failure toasts the error and finishes the activity.
 */
package lorriren.ui.stage.auth.view;

import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import solid.e.ToastUtils;

class ManualResetPasswordResendSubscriber extends IgnoreErrorSubscriber<Object> {

    final ManualResetPasswordSceneView scene;

    ManualResetPasswordResendSubscriber(ManualResetPasswordSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLongToast(scene.getContext(), ErrorMessages.getErrorMessage(e));
        // A failed resend leaves the activity instead of going back to the form.
        scene.presenter.finishActivity();
    }

    @Override
    public void onCompleted() {
        scene.showContent();
        scene.mobileText.setText(scene.presenter.getPhone());
        scene.startCountdown();
    }

}
