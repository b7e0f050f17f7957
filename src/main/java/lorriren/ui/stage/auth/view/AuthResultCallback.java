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
        // A code of 1 counts as success; any other code shows the token's message as an error
        // instead.
        if (token.code == 1) {
            owner.view.presenter.onAuthSuccess();
        } else {
            owner.view.presenter.showError(token.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The superclass handles the error before the presenter is told of it.
        super.onError(e);
        owner.view.presenter.onAuthError();
    }
}
