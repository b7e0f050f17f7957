/*
 * Takes the result of the manual reset request. An error brings back the form and toasts the
 * message, and completion toasts reset_password_manually and closes the activity.
 */
package lorriren.ui.stage.auth.view;

import com.zhujing.everphotoly.R;

import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import solid.e.ToastUtils;

class ManualResetPasswordManualSubscriber extends IgnoreErrorSubscriber<Object> {
    final ManualResetPasswordSceneView scene;

    ManualResetPasswordManualSubscriber(ManualResetPasswordSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onError(Throwable e) {
        scene.showContent();
        ToastUtils.showLongToast(scene.getContext(), ErrorMessages.getErrorMessage(e));
    }

    @Override
    public void onCompleted() {
        // Content is shown again before the toast and the finish, so the progress state is not
        // left on screen.
        scene.showContent();
        ToastUtils.showToast(scene.getContext(), R.string.reset_password_manually);
        scene.presenter.finishActivity();
    }

}
