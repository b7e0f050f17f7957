/*
 * Click handler on the last-account scene that asks the presenter to show the register page.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class LastAccountOtherClick implements View.OnClickListener {
    final LastAccountSceneView scene;

    LastAccountOtherClick(LastAccountSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.presenter.showRegisterPage();
    }

}
