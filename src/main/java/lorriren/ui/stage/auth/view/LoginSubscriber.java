/*
 * Finishes the activity when a login token arrives. On error it moves the scene from progress back
 * to content and toasts the ErrorMessages text.
 */
package lorriren.ui.stage.auth.view;

import lorriren.model.data.AccountToken;
import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

class LoginSubscriber extends LoggingSubscriber<AccountToken> {
    final LoginSubmitClick parent;

    LoginSubscriber(LoginSubmitClick parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Throwable e) {
        parent.scene.showContent();
        ToastUtils.showLongToast(parent.scene.getContext(), ErrorMessages.getErrorMessage(e));
    }

    @Override
    public void onNext(AccountToken token) {
        parent.scene.presenter.finishActivity();
    }

}
