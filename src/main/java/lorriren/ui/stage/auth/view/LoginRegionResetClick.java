package lorriren.ui.stage.auth.view;

import android.view.View;

class LoginRegionResetClick implements View.OnClickListener {
    final LoginSceneView scene;

    LoginRegionResetClick(LoginSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        // The region is saved before showRegisterPage so it is stored whatever that call does.
        scene.shareBucket.putSession("share.region_code", scene.tvCountry.getText().toString());
        scene.presenter.showRegisterPage();
    }

}
