/*
 * Click handler on the last-account scene that asks the presenter to show the password page.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class LastAccountSwitchClick implements View.OnClickListener {
    final LastAccountSceneView scene;

    LastAccountSwitchClick(LastAccountSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.presenter.showPasswordPage();
    }

}
