/*
 * Backs the phone login screen: it picks an initial number from the current LoginStage or the
 * device, validates the mobile and password together, and builds a login Observable. That
 * Observable runs PhoneLoginAction on the IO scheduler and delivers on the main thread. The
 * remaining methods move between stages or, after login, open the initial screen and finish the
 * activity. The API field is package-visible for the action.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

import lorriren.App;
import lorriren.flow.FlowHelper;
import lorriren.model.data.AccountToken;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.Outcome;
import lorriren.ui.stage.AccountValidator;
import lorriren.ui.stage.ForgotPasswordStage;
import lorriren.ui.stage.LoginStage;
import lorriren.ui.stage.SelectCountryStage;
import lorriren.ui.stage.WeixinAuthStage;
import lorriren.util.AppNavigator;

import solid.e.PhoneNumbers;

public final class PhoneLoginPresenter {
    final LorrirenApi apiService;
    private final Activity activity;
    private final FlowHelper router;
    /**
     * Holds the stage account or the device number, whichever the constructor chose, and is
     * returned by getRegionCode.
     */
    private final String regionCode;

    public PhoneLoginPresenter(Context context) {
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        // Casts the current stage, so construction throws if the screen sits under a different
        // stage type.
        LoginStage stage = (LoginStage) FlowHelper.getStage(context);
        this.activity = FlowHelper.getActivity(context);
        this.router = FlowHelper.getRouter(context);
        // A non-empty account on the stage prefills the mobile field. Null or empty falls back to
        // the device's own number, as the register screen does.
        this.regionCode = TextUtils.isEmpty(stage.account) ? PhoneNumbers.getLocalNumber(context) : stage.account;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public Observable<AccountToken> loginWithPhone(String phone, String password) {
        // Subscribing runs the login on the IO scheduler, and the token or error is delivered on
        // the main thread.
        return Observable.create(new PhoneLoginAction(this, phone, password)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Checks the password only when the mobile passes, so a bad mobile's failure is returned even
     * if the password is also bad.
     */
    public Outcome validatePhoneAndPassword(String phone, String password) {
        Outcome outcome = AccountValidator.validateMobile(phone);
        if (outcome.success) {
            return AccountValidator.validatePassword(password);
        }
        return outcome;
    }

    public void goBack() {
        this.router.back();
    }

    public void showHomePage() {
        this.router.push(new SelectCountryStage());
    }

    public void finishActivity() {
        AppNavigator.openInit(this.activity);
        this.activity.finish();
    }

    public void showRegisterPage() {
        this.router.push(new ForgotPasswordStage());
    }

    public void showSetPasswordPage() {
        this.router.push(new WeixinAuthStage());
    }
}
