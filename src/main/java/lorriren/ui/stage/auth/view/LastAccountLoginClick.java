/*
 * Logs in again as a remembered account. The mobile comes from the stored User, and only the typed
 * password is read, validated and sent, with LastAccountLoginSubscriber handling the outcome.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.model.data.User;
import lorriren.ui.select.Outcome;
import solid.e.ToastUtils;

class LastAccountLoginClick implements View.OnClickListener {
    final LastAccountSceneView scene;
    final User account;

    LastAccountLoginClick(LastAccountSceneView scene, User account) {
        this.scene = scene;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        // Taken from the stored account as is, so no region text is put in front here, unlike the
        // mobile-entry login.
        String mobile = account.mobile;
        String password = scene.passwordEdit.getText().toString().trim();
        Outcome outcome = scene.presenter.validatePassword(password);
        if (!outcome.success) {
            ToastUtils.showLongToast(scene.getContext(), outcome.message);
        } else {
            scene.showProgress();
            scene.addSubscription(scene.presenter.login(mobile, password)
                    .subscribe(new LastAccountLoginSubscriber(this)));
        }
    }

}
