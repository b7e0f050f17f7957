/*
 * Starts mobile registration from the new-account scene: it logs an analytics event, then pushes a
 * fresh RegisterStage onto the flow found from the view's context.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.flow.FlowHelper;
import lorriren.ui.stage.RegisterStage;
import lorriren.util.analytics.Analytics;

class NewAccountAgreementClickListener implements View.OnClickListener {
    final NewAccountSceneView view;

    NewAccountAgreementClickListener(NewAccountSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Analytics.onMobileRegisterEnter();
        FlowHelper.get(view.getContext()).push(new RegisterStage());
    }
}
