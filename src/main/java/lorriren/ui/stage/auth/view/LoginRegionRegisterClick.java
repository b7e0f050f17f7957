/*
 * Hides the keyboard and stores the country text in the session under "share.region_code". It goes
 * back only after that, so the value is saved before the page changes.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class LoginRegionRegisterClick implements View.OnClickListener {
    final LoginSceneView scene;

    LoginRegionRegisterClick(LoginSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.hideKeyboard();
        scene.shareBucket.putSession("share.region_code", scene.tvCountry.getText().toString());
        scene.presenter.goBack();
    }

}
