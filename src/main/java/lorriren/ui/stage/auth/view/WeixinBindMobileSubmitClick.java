/*
 * Validates the typed mobile. If it passes, the scene shows progress and asks the presenter to
 * bind the number to the Weixin user, with WeixinBindMobileSubscriber taking the token.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.ui.select.Outcome;
import solid.e.ToastUtils;

class WeixinBindMobileSubmitClick implements View.OnClickListener {
    final WeixinBindMobileSceneView scene;

    WeixinBindMobileSubmitClick(WeixinBindMobileSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        String mobile = scene.mobileEdit.getText().toString().trim();
        Outcome outcome = scene.presenter.validatePhone(mobile);
        if (!outcome.success) {
            ToastUtils.showLongToast(scene.getContext(), outcome.message);
        } else {
            scene.showProgress();
            // The subscriber gets this region-prefixed string, so the register step uses the same
            // number as the bind request.
            String mobileWithRegion = scene.tvCountry.getText().toString() + mobile;
            scene.addSubscription(scene.presenter.bindWeixinMobile(mobileWithRegion)
                    .subscribe(new WeixinBindMobileSubscriber(this, mobileWithRegion)));
        }

    }

}
