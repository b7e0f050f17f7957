/*
 * Cancel tap on the Weixin bind-mobile scene. It makes no bind request and asks the presenter for
 * the home page.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class WeixinBindMobileCancelClick implements View.OnClickListener {
    final WeixinBindMobileSceneView scene;

    WeixinBindMobileCancelClick(WeixinBindMobileSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.presenter.showHomePage();
    }

}
