package lorriren.ui.stage.auth.view;

import android.content.Context;

import lorriren.model.data.WeixinUserToken;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class AuthResultCallback extends WeakToastSubscriber<WeixinUserToken> {
    final WeixinAuthResultListener owner;

    AuthResultCallback(WeixinAuthResultListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onNext(WeixinUserToken token) {
        // A type of 1 counts as signed in; any other type goes on to bind a mobile to the Weixin
        // user.
        if (token.type == 1) {
            owner.view.presenter.finishActivity();
        } else {
            owner.view.presenter.showWeixinBindPage(token.weixinUser);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The superclass handles the error before the presenter is told of it.
        super.onError(e);
        owner.view.presenter.goBack();
    }
}
