/*
 * Click handler on the last-account scene whose only action is to ask the presenter for the
 * set-password page.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class LastAccountForgotClick implements View.OnClickListener {
    final LastAccountSceneView scene;

    LastAccountForgotClick(LastAccountSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.presenter.showSetPasswordPage();
    }

}
