/*
 * Back tap on the Weixin bind-mobile scene: it hides the soft keyboard first, then asks the
 * presenter to go back.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class WeixinBindMobileBackClick implements View.OnClickListener {
    final WeixinBindMobileSceneView scene;

    WeixinBindMobileBackClick(WeixinBindMobileSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        scene.hideKeyboard();
        scene.presenter.goBack();
    }

}
