package lorriren.ui.stage.auth.view;

import android.view.View;

class LoginRegionLoginClick implements View.OnClickListener {
    final LoginSceneView scene;

    LoginRegionLoginClick(LoginSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        // Saves the current region text first, so showHomePage runs after the value is stored.
        scene.shareBucket.putSession("share.region_code", scene.tvCountry.getText().toString());
        scene.presenter.showHomePage();
    }

}
