/*
 * Submit handler for the forgot-password scene: it leaves through presenter.goBack() and starts no
 * request itself.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class ForgotPasswordSubmitClickListener implements View.OnClickListener {
    final ForgotPasswordSceneView view;

    ForgotPasswordSubmitClickListener(ForgotPasswordSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before presenter.goBack() runs.
        view.hideKeyboard();
        view.presenter.goBack();
    }
}
