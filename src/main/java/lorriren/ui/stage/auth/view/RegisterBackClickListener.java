/*
 * Back handler for the register scene: it hides the keyboard, then hands navigation to
 * presenter.goBack().
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class RegisterBackClickListener implements View.OnClickListener {
    final RegisterSceneView view;

    RegisterBackClickListener(RegisterSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hideKeyboard();
        view.presenter.goBack();
    }
}
