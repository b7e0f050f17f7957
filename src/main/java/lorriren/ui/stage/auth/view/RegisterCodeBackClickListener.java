/*
 * Back handler for the code-entry step: it hides the keyboard, then pops the flow directly through
 * FlowHelper rather than through a presenter.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.flow.FlowHelper;

class RegisterCodeBackClickListener implements View.OnClickListener {
    final RegisterCodeSceneView view;

    RegisterCodeBackClickListener(RegisterCodeSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hideKeyboard();
        FlowHelper.get(view.getContext()).back();
    }
}
