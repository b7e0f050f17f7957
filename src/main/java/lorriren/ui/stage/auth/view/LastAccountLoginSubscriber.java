/*
 * Finishes the activity once a login token arrives. On failure it brings back the form and toasts
 * the ErrorMessages text, so the user can try again.
 */
package lorriren.ui.stage.auth.view;

import lorriren.model.data.AccountToken;
import lorriren.util.ErrorMessages;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

class LastAccountLoginSubscriber extends LoggingSubscriber<AccountToken> {
    final LastAccountLoginClick parent;

    LastAccountLoginSubscriber(LastAccountLoginClick parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Throwable e) {
        parent.scene.showContent();
        ToastUtils.showLongToast(parent.scene.getContext(), ErrorMessages.getErrorMessage(e));
    }

    /**
     * Each token that arrives calls finishActivity; nothing inside the token is read.
     */
    @Override
    public void onNext(AccountToken token) {
        parent.scene.presenter.finishActivity();
    }

}
