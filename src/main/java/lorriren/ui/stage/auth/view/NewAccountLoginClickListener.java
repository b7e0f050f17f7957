/*
 * Starts Weixin login from the new-account scene: it records the analytics event first, then
 * pushes a new WeixinAuthStage onto the flow found from the view's context.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.flow.FlowHelper;
import lorriren.ui.stage.WeixinAuthStage;
import lorriren.util.analytics.Analytics;

class NewAccountLoginClickListener implements View.OnClickListener {
    final NewAccountSceneView view;

    NewAccountLoginClickListener(NewAccountSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Analytics.onWechatLogin();
        FlowHelper.get(view.getContext()).push(new WeixinAuthStage());
    }
}
