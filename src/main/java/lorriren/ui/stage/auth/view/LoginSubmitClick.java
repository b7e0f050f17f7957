/*
 * Handles the login tap. Mobile and password are trimmed and checked together, and a failure is
 * toasted. When they pass, the scene shows progress and logs in with the region-prefixed mobile,
 * with LoginSubscriber taking the token.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.ui.select.Outcome;
import solid.e.ToastUtils;

class LoginSubmitClick implements View.OnClickListener {
    final LoginSceneView scene;

    LoginSubmitClick(LoginSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        String mobile = scene.mobileEdit.getText().toString().trim();
        String password = scene.passwordEdit.getText().toString().trim();
        Outcome outcome = scene.presenter.validatePhoneAndPassword(mobile, password);
        if (!outcome.success) {
            ToastUtils.showLongToast(scene.getContext(), outcome.message);
        } else {
            scene.showProgress();
            String mobileWithRegion = scene.tvCountry.getText().toString() + mobile;
            // No schedulers are set here, so the threading is whatever the presenter's observable
            // uses.
            scene.addSubscription(scene.presenter.loginWithPhone(mobileWithRegion, password)
                    .subscribe(new LoginSubscriber(this)));
        }
    }

}
