/*
 * Back tap on the manual reset scene: it hides the keyboard first, then finishes the whole
 * activity through the presenter.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class ManualResetPasswordBackClick implements View.OnClickListener {
    final ManualResetPasswordSceneView scene;

    ManualResetPasswordBackClick(ManualResetPasswordSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.hideKeyboard();
        scene.presenter.finishActivity();
    }

}
