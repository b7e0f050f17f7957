package lorriren.ui.stage.auth.account;

import c.h_2;
import c.p;

import lorriren.util.ConfigKeys;

/**
 * Resets the password for the stage's phone with the entered code.
 */
class ChangePasswordAction implements h_2<Object> {
    final ChangePasswordPresenter presenter;
    final String code;
    final String password;

    ChangePasswordAction(ChangePasswordPresenter presenter, String code, String password) {
        this.presenter = presenter;
        this.code = code;
        this.password = password;
    }

    @Override
    public void call(p<? super Object> subscriber) {
        // The password must go through prefixedKey, the same transform the login actions apply.
        this.presenter.apiService.resetPassword(this.presenter.phone, this.code, ConfigKeys.prefixedKey(this.password));
        subscriber.a(new Object());
        subscriber.f_();
    }
}
