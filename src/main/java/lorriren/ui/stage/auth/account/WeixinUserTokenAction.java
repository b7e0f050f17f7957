/*
 * Emits the Weixin SMS token and asks the server for a new code only when TimeThrottle allows a
 * refresh for this account. The store entry "code.weixin_bind_mobile" holds a TaggedValue with
 * account, request time and token. When no refresh is allowed, the cached token is emitted again.
 * AuthPresenter.getWeixinBindStatus reads the same entry for its countdown.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.model.data.WeixinUserToken;
import lorriren.ui.select.TaggedValue;
import lorriren.util.TimeThrottle;

class WeixinUserTokenAction implements Observable.OnSubscribe<WeixinUserToken> {
    final AuthPresenter presenter;

    WeixinUserTokenAction(AuthPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Subscriber<? super WeixinUserToken> s) {
        emitWeixinUserToken(s);
    }

    public void emitWeixinUserToken(Subscriber<? super WeixinUserToken> s) {
        TaggedValue tokenTag = presenter.shareBucket.take("code.weixin_bind_mobile");
        long now = System.currentTimeMillis();
        // The decision uses the account, the current time and whatever take returned, including
        // null before the first request.
        boolean idle = TimeThrottle.shouldRefresh(presenter.account, now, tokenTag);
        if (idle) {
            WeixinUserToken token = presenter.apiService.requestWeixinSmsCode(presenter.account,
                    presenter.userInfo.openId, presenter.userInfo.accessToken).data.toWeixinUserToken();
            // The tag records the time taken before the request, so the throttle window counts
            // from when the request began.
            tokenTag = new TaggedValue(presenter.account, now, token);

            presenter.shareBucket.put("code.weixin_bind_mobile", tokenTag);
        } else {
            // The old tag is stored back so the entry survives the take above.
            presenter.shareBucket.put("code.weixin_bind_mobile", tokenTag);
        }

        // The cast holds because this class is what stores a WeixinUserToken as the payload.
        s.onNext((WeixinUserToken) tokenTag.payload);
        s.onCompleted();
    }
}
