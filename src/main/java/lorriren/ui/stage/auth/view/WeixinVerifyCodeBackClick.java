/*
 * Back tap on the Weixin verify-code scene: it hides the keyboard, then steps back through
 * FlowHelper on the scene's context instead of the presenter.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.flow.FlowHelper;

class WeixinVerifyCodeBackClick implements View.OnClickListener {
    final WeixinVerifyCodeSceneView scene;

    WeixinVerifyCodeBackClick(WeixinVerifyCodeSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View v) {
        scene.hideKeyboard();
        FlowHelper.get(scene.getContext()).back();
    }

}
