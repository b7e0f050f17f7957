/*
 * Performs Weixin registration on subscription. It calls the API with the presenter's account, the
 * Weixin openId and accessToken, and the value in mobile, which loadProfileToken fills with its
 * code argument. It converts the reply to an AccountToken, starts an app session with it, then
 * emits the token once and completes.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.App;
import lorriren.model.data.AccountToken;

class ProfileTokenAction implements Observable.OnSubscribe<AccountToken> {
    final AuthPresenter presenter;
    final String mobile;

    ProfileTokenAction(AuthPresenter p, String mobile) {
        this.presenter = p;
        this.mobile = mobile;
    }

    @Override
    public void call(Subscriber<? super AccountToken> s) {
        emitProfileToken(s);
    }

    public void emitProfileToken(Subscriber<? super AccountToken> s) {
        // If the request or the conversion throws, nothing is emitted and no session is started.
        AccountToken token = presenter.apiService.weixinRegister(presenter.account,
                presenter.userInfo.openId, presenter.userInfo.accessToken, this.mobile)
                .data.toProfileToken(presenter.account);
        // The session starts before onNext, so subscribers already see it active when they receive
        // the token.
        App.getInstance().startSession(1, token.token, token.account);
        s.onNext(token);
        s.onCompleted();
    }
}
