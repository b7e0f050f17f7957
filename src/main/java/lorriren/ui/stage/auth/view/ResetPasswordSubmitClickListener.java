/*
 * Validates the reset code and new password, then submits them. The request runs on the io
 * scheduler and its result arrives on the main thread.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.ui.select.Outcome;

import solid.e.ToastUtils;

class ResetPasswordSubmitClickListener implements View.OnClickListener {
    final ResetPasswordSceneView view;

    ResetPasswordSubmitClickListener(ResetPasswordSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String verify = view.codeEdit.getText().toString().trim();
        // Only the code is trimmed; the password is passed exactly as typed, surrounding spaces
        // included.
        String password = view.passwordEdit.getText().toString();
        Outcome outcome = view.presenter.validateCodeAndPassword(verify, password);
        // On failure the Outcome message is toasted, and no progress or request starts.
        if (!outcome.success) {
            ToastUtils.showLongToast(view.getContext(), outcome.message);
            return;
        }

        view.showProgress();
        view.addSubscription(view.presenter.resetPassword(verify, password).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(
                rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResetPasswordSubmitCallback(this)));
    }
}
