/*
 * Performs a phone and password login when subscribed. The password is passed through
 * ConfigKeys.prefixedKey, and the response data is turned into an AccountToken for the phone. A
 * session of kind 0 is started from its token and account, and the token is emitted once.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.App;
import lorriren.model.data.AccountToken;
import lorriren.util.ConfigKeys;

class PhoneLoginAction implements Observable.OnSubscribe<AccountToken> {
    final PhoneLoginPresenter presenter;
    final String phone;
    final String password;

    PhoneLoginAction(PhoneLoginPresenter presenter, String phone, String password) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void call(Subscriber<? super AccountToken> subscriber) {
        // If the API call throws, the session start and emission below are skipped.
        AccountToken token = presenter.apiService.login(phone, ConfigKeys.prefixedKey(password)).data.toProfileToken(phone);
        App.getInstance().startSession(0, token.token, token.account);
        subscriber.onNext(token);
        subscriber.onCompleted();
    }
}
