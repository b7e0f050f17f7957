/*
 * When clicked, calls the register scene presenter's showHomePage() and does nothing else.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class RegisterPhoneClickListener implements View.OnClickListener {
    final RegisterSceneView view;

    RegisterPhoneClickListener(RegisterSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.presenter.showHomePage();
    }
}
