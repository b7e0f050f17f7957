/*
 * Logs in with a phone and password when subscribed. The password goes through
 * ConfigKeys.prefixedKey, the response data becomes an AccountToken tied to the phone, a session
 * of kind 0 is started from it, and the token is emitted once before completing.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.App;
import lorriren.model.data.AccountToken;
import lorriren.util.ConfigKeys;

class PasswordLoginAction implements Observable.OnSubscribe<AccountToken> {
    final PasswordLoginPresenter presenter;
    final String phone;
    final String password;

    PasswordLoginAction(PasswordLoginPresenter presenter, String phone, String password) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void call(Subscriber<? super AccountToken> subscriber) {
        // If login or the conversion throws, no session is started and nothing is emitted.
        AccountToken token = presenter.apiService.login(phone, ConfigKeys.prefixedKey(password)).data.toProfileToken(phone);
        App.getInstance().startSession(0, token.token, token.account);
        subscriber.onNext(token);
        subscriber.onCompleted();
    }
}
