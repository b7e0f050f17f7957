/*
 * Receives the result of the register-code request sent from the register form. It holds the
 * nickname, prefixed mobile and password captured at click time, so the next page gets exactly the
 * values that were validated.
 */
package lorriren.ui.stage.auth.view;

import lorriren.model.error.ServerException;
import lorriren.util.ErrorMessages;
import lorriren.util.analytics.Analytics;
import lorriren.util.rx.dialog.LoggingSubscriber;

import solid.e.ToastUtils;

class RegisterSubmitCallback extends LoggingSubscriber<Void> {
    final RegisterSubmitClickListener clickListener;
    final String nickname;
    final String mobile;
    final String password;

    RegisterSubmitCallback(RegisterSubmitClickListener clickListener, String nickname, String mobile, String password) {
        this.clickListener = clickListener;
        this.nickname = nickname;
        this.mobile = mobile;
        this.password = password;
    }

    /**
     * Registration uses the same prefixed number that sendRegisterCode was given.
     */
    @Override
    public void onNext(Void value) {
        Analytics.onMobileRegisterSubmit();
        clickListener.view.presenter.showRegisterPage(nickname, mobile, password);
    }

    /**
     * showContent runs first on every error, so the progress state is cleared whichever branch
     * follows.
     */
    @Override
    public void onError(Throwable error) {
        clickListener.view.showContent();
        // A ServerException with code 20103 triggers loadRegion instead of a toast; every other
        // error shows its message.
        if (error instanceof ServerException && ((ServerException)error).getCode() == 20103) {
            clickListener.view.loadRegion();
        } else {
            ToastUtils.showLongToast(clickListener.view.getContext(), ErrorMessages.getErrorMessage(error));
        }
    }
}
