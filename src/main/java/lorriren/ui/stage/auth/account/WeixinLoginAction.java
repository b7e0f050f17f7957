/*
 * Exchanges a Weixin authorization code for a WeixinUserToken when subscribed and emits it. A
 * session of kind 1 is started only when the reply has type 1 and a non-empty token. Any other
 * reply is still emitted, leaving the subscriber to decide what follows.
 */
package lorriren.ui.stage.auth.account;

import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;

import lorriren.App;
import lorriren.model.data.WeixinUserToken;

class WeixinLoginAction implements Observable.OnSubscribe<WeixinUserToken> {
    final WeixinLoginPresenter presenter;
    final String code;

    WeixinLoginAction(WeixinLoginPresenter presenter, String code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void call(Subscriber<? super WeixinUserToken> subscriber) {
        WeixinUserToken wxToken = presenter.apiService.fetchWeixinToken(code, "YOUR_WECHAT_APP_ID").data.toWeixinUserToken();
        // Both conditions must hold: a type 1 reply with an empty or null token starts no session.
        if (wxToken.type == 1 && !TextUtils.isEmpty(wxToken.token)) {
            App.getInstance().startSession(1, wxToken.token, wxToken.account);
        }
        subscriber.onNext(wxToken);
        subscriber.onCompleted();
    }
}
