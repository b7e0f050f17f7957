/*
 * Submit tap on the Weixin verify-code scene. An empty code gets a toast; anything else shows
 * progress and asks the presenter for a profile token, which WeixinVerifyCodeSubscriber handles.
 */
package lorriren.ui.stage.auth.view;

import android.text.TextUtils;
import android.view.View;

import com.zhujing.everphotoly.R;

import solid.e.ToastUtils;

class WeixinVerifyCodeSubmitClick implements View.OnClickListener {
    final WeixinVerifyCodeSceneView scene;

    WeixinVerifyCodeSubmitClick(WeixinVerifyCodeSceneView scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(View view) {
        String code = scene.codeEdit.getText().toString();
        // The code is not trimmed, so a code made only of spaces counts as non-empty and is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(scene.getContext(), R.string.error_code_empty);
        } else {
            scene.showProgress();
            scene.addSubscription(scene.presenter.loadProfileToken(code)
                    .subscribe(new WeixinVerifyCodeSubscriber(this)));
        }

    }

}
