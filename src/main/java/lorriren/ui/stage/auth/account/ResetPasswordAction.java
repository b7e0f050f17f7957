/*
 * Resets the password for the presenter's phone when subscribed, then emits one new Object and
 * completes. ResetPasswordPresenter passes the entered code into this action's phone field, which
 * is sent as the second argument together with the prefixed password.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.util.ConfigKeys;

class ResetPasswordAction implements Observable.OnSubscribe<Object> {
    final ResetPasswordPresenter presenter;
    final String phone;
    final String password;

    ResetPasswordAction(ResetPasswordPresenter presenter, String phone, String password) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        // If the API call throws, nothing is emitted.
        presenter.apiService.resetPassword(presenter.phone, phone, ConfigKeys.prefixedKey(password));
        subscriber.onNext(new Object());
        subscriber.onCompleted();
    }
}
