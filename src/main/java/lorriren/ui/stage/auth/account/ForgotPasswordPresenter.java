/*
 * Backs the forgot-password screen: it validates a typed mobile number, builds an Observable that
 * may request an SMS code for it through SendForgotPasswordCodeAction, and pushes the next stage.
 * The API and shared store fields are package-visible so that action can use them. The action
 * records each sent code under "code.forgot_password", the same key the change- and reset-password
 * presenters read.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;

import rx.Observable;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.Outcome;
import lorriren.ui.stage.AccountValidator;
import lorriren.ui.stage.ResetPasswordStage;
import lorriren.ui.stage.SelectCountryStage;

public final class ForgotPasswordPresenter {
    final LorrirenApi apiService;
    final ObjectStore shareBucket;
    private final Activity activity;
    private final FlowHelper router;

    public ForgotPasswordPresenter(Context context) {
        apiService = (LorrirenApi) App.getInstance().getBean("api");
        shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        activity = FlowHelper.getActivity(context);
        router = FlowHelper.getRouter(context);
    }

    /**
     * No schedulers are attached, so the throttle check and network call run on whichever thread
     * subscribes.
     */
    public Observable<Object> sendForgotPasswordCode(String phone) {
        return Observable.create(new SendForgotPasswordCodeAction(this, phone));
    }

    public Outcome validatePhone(String phone) {
        return AccountValidator.validateMobile(phone);
    }

    public void goBack() {
        router.back();
    }

    public void showVerifyCodePage(String phone) {
        router.push(new ResetPasswordStage(phone));
    }

    public void showLoginPage() {
        router.push(new SelectCountryStage());
    }
}
