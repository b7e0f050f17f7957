package lorriren.ui.stage.auth.account;

import c.h_2;
import c.p;

import lorriren.util.ConfigKeys;

/**
 * Resets the password using the presenter's phone as the account.
 */
class ResetPasswordAction implements h_2<Object> {
    final ResetPasswordPresenter presenter;
    final String phone;
    final String password;

    ResetPasswordAction(ResetPasswordPresenter presenter, String phone, String password) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void call(p<? super Object> subscriber) {
        // The phone field holds the code from resetPassword; the account number comes from
        // presenter.phone.
        presenter.apiService.resetPassword(presenter.phone, phone, ConfigKeys.prefixedKey(password));
        subscriber.a(new Object());
        subscriber.f_();
    }
}
