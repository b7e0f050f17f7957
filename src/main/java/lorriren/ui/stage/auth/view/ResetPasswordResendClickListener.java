/*
 * Resends the reset-password code through presenter.verifyForgotPasswordCode. It disables the
 * resend button immediately, runs the call on the io scheduler, and delivers the result to
 * ResetPasswordResendCallback on the main thread.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

class ResetPasswordResendClickListener implements View.OnClickListener {
    final ResetPasswordSceneView view;

    ResetPasswordResendClickListener(ResetPasswordSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.resendBtn.setEnabled(false);
        view.addSubscription(view.presenter.verifyForgotPasswordCode().subscribeOn(
                rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ResetPasswordResendCallback(this)));
    }
}
