/*
 * Resends the register code. The button is disabled at once, the request runs on the io scheduler,
 * and its result reaches RegisterCodeResendCallback on the main thread.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class RegisterCodeResendClickListener implements View.OnClickListener {
    final RegisterCodeSceneView view;

    RegisterCodeResendClickListener(RegisterCodeSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.resendBtn.setEnabled(false);
        view.addSubscription(view.presenter.sendRegisterCode().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new RegisterCodeResendCallback(this)));
    }
}
