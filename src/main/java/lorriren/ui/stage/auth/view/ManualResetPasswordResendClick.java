/*
 * Resend tap: the button is turned off first, so it takes no more taps while the scene requests a
 * new reset code.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class ManualResetPasswordResendClick implements View.OnClickListener {
    final ManualResetPasswordSceneView scene;

    ManualResetPasswordResendClick(ManualResetPasswordSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.resendBtn.setEnabled(false);
        scene.requestResetCode();
    }

}
