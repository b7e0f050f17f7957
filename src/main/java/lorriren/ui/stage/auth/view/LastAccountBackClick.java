/*
 * Click handler on the last-account scene that asks the presenter to show the forgot-password
 * page.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class LastAccountBackClick implements View.OnClickListener {
    final LastAccountSceneView scene;

    LastAccountBackClick(LastAccountSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.presenter.showForgotPasswordPage();
    }

}
