/*
 * Returns the forgot-password scene to the login page when clicked, by calling the scene
 * presenter's showLoginPage.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class ForgotPasswordCloseClickListener implements View.OnClickListener {
    final ForgotPasswordSceneView view;

    ForgotPasswordCloseClickListener(ForgotPasswordSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.presenter.showLoginPage();
    }
}
