/*
 * Collects the register form and validates it through the presenter. If the input is valid, it
 * requests a register code for the full phone number.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import lorriren.ui.select.Outcome;

import solid.e.ToastUtils;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterSceneView view;

    RegisterSubmitClickListener(RegisterSceneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String account = view.mobileEdit.getText().toString().trim();
        String password = view.passwordEdit.getText().toString().trim();
        String nickname = view.nameEdit.getText().toString().trim();

        Outcome outcome = view.presenter.validateRegisterInput(nickname, account, password);
        // A failed Outcome shows its message and returns before any progress or request starts.
        if (!outcome.success) {
            ToastUtils.showLongToast(view.getContext(), outcome.message);
            return;
        }

        view.showProgress();
        // The country text is prepended with no separator, so "+44" and "7700" give "+447700".
        // This prefixed number, not the raw account, goes to both the request and the callback.
        String phone = view.tvCountry.getText().toString() + account;
        view.addSubscription(view.presenter.sendRegisterCode(phone).subscribe(
                new RegisterSubmitCallback(this, nickname, phone, password)));
    }
}
