/*
 * When the new-account help control is clicked, pushes a LoginStage built with an empty string
 * onto the flow found from the view's context.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.flow.FlowHelper;
import lorriren.ui.stage.LoginStage;

class NewAccountHelpClickListener implements View.OnClickListener {
    final NewAccountSceneView view;

    NewAccountHelpClickListener(NewAccountSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        FlowHelper.get(view.getContext()).push(new LoginStage(""));
    }
}
