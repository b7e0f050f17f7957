/*
 * Asks the API for a bind code for the typed mobile, linked to the stored Weixin user's open id
 * and access token, and emits the WeixinUserToken built from that reply. The reply is kept as the
 * payload of the "code.weixin_bind_mobile" entry. When TimeThrottle.shouldRefresh returns false,
 * the kept entry is reused instead and its payload is emitted again without a new request.
 */
package lorriren.ui.stage.auth.account;

import rx.Observable;
import rx.Subscriber;

import lorriren.ui.select.TaggedValue;
import lorriren.model.data.WeixinUserToken;
import lorriren.util.TimeThrottle;

class WeixinBindMobileAction implements Observable.OnSubscribe<WeixinUserToken> {
    final WeixinBindMobilePresenter presenter;
    final String code;

    WeixinBindMobileAction(WeixinBindMobilePresenter presenter, String code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void call(Subscriber<? super WeixinUserToken> subscriber) {
        TaggedValue stored = (TaggedValue) presenter.shareBucket.take("code.weixin_bind_mobile");
        long now = System.currentTimeMillis();
        // The field named code holds the mobile passed by bindWeixinMobile, so throttling is keyed
        // on the number.
        if (TimeThrottle.shouldRefresh(code, now, stored)) {
            WeixinUserToken token = presenter.apiService.requestWeixinSmsCode(code, presenter.weixinUser.openId, presenter.weixinUser.accessToken).data.toWeixinUserToken();
            stored = new TaggedValue(code, now, token);
            presenter.shareBucket.put("code.weixin_bind_mobile", stored);
        } else {
            presenter.shareBucket.put("code.weixin_bind_mobile", stored);
        }
        // On the reuse path this emits whatever payload the earlier entry carries.
        subscriber.onNext((WeixinUserToken) stored.payload);
        subscriber.onCompleted();
    }
}
