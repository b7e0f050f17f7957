package lorriren.ui.stage.auth.view;

import android.view.View;

class LoginRegionForgotClick implements View.OnClickListener {
    final LoginSceneView scene;

    LoginRegionForgotClick(LoginSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        // Same region save as the reset path, followed by showSetPasswordPage.
        scene.shareBucket.putSession("share.region_code", scene.tvCountry.getText().toString());
        scene.presenter.showSetPasswordPage();
    }

}
