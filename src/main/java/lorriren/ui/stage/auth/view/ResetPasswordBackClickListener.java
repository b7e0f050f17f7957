/*
 * Back handler for the reset-password scene: it hides the keyboard, then calls presenter.goBack().
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class ResetPasswordBackClickListener implements View.OnClickListener {
    final ResetPasswordSceneView view;

    ResetPasswordBackClickListener(ResetPasswordSceneView view) {
        this.view = view;
    }

    /**
     * The parameter shadows the field, hence the this.view qualifiers.
     */
    @Override
    public void onClick(View view) {
        this.view.hideKeyboard();
        this.view.presenter.goBack();
    }
}
