/*
 * Completes sign-up when subscribed. It sends the presenter's phone, region code and prefixed
 * password together with the entered code, turns the response into an AccountToken, starts a
 * session of kind 0 and emits the token once.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.App;
import lorriren.model.data.AccountToken;
import lorriren.util.ConfigKeys;

class RegisterAction implements Observable.OnSubscribe<AccountToken> {
    final RegisterPresenter presenter;
    final String code;

    RegisterAction(RegisterPresenter presenter, String code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void call(Subscriber<? super AccountToken> subscriber) {
        // Every value except the code comes from presenter fields fixed when the presenter was
        // built from the RegisterCodeStage. An exception here skips the session and emission.
        AccountToken token = presenter.apiService.register(presenter.phone, presenter.regionCode, ConfigKeys.prefixedKey(presenter.password), code).data.toProfileToken(presenter.phone);
        App.getInstance().startSession(0, token.token, token.account);
        subscriber.onNext(token);
        subscriber.onCompleted();
    }
}
