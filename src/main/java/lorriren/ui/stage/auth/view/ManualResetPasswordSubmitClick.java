/*
 * Submit tap on the manual reset scene. It checks the code and password through the presenter,
 * then either toasts the failure message or passes both to the scene's submitReset.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.ui.select.Outcome;
import solid.e.ToastUtils;

class ManualResetPasswordSubmitClick implements View.OnClickListener {
    final ManualResetPasswordSceneView scene;

    ManualResetPasswordSubmitClick(ManualResetPasswordSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        String code = scene.codeEdit.getText().toString().trim();
        // Only the code is trimmed; the password is kept exactly as typed, spaces included.
        String password = scene.passwordEdit.getText().toString();
        Outcome outcome =  scene.presenter.validateCodeAndPassword(code, password);
        if (!outcome.success) {
            ToastUtils.showLongToast(scene.getContext(), outcome.message);
        } else {
            scene.submitReset(code, password);
        }
    }

}
