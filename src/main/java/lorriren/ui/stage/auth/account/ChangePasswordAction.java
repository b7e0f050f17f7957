/*
 * Runs a password reset for the phone held by a ChangePasswordPresenter when subscribed. It sends
 * the code and the password, passed through ConfigKeys.prefixedKey, to the API, then emits one new
 * Object as a success signal and completes.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.util.ConfigKeys;

class ChangePasswordAction implements Observable.OnSubscribe<Object> {
    final ChangePasswordPresenter presenter;
    final String code;
    final String password;

    ChangePasswordAction(ChangePasswordPresenter presenter, String code, String password) {
        this.presenter = presenter;
        this.code = code;
        this.password = password;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        // If resetPassword throws, the emission and completion below are never reached.
        this.presenter.apiService.resetPassword(this.presenter.phone, this.code, ConfigKeys.prefixedKey(this.password));
        subscriber.onNext(new Object());
        subscriber.onCompleted();
    }
}
