/*
 * Backs the phone sign-up form: it validates name, mobile and password in that order and pushes
 * the following stages. It also builds an Observable that may contact the API for the mobile
 * through SendRegisterCodeViaPhoneAction on the IO scheduler. The shared store field is
 * package-visible so the action can record each request under "code.register", the key
 * RegisterPresenter reads for its countdown.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import rx.Observable;
import rx.schedulers.Schedulers;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.Outcome;
import lorriren.ui.stage.AccountValidator;
import lorriren.ui.stage.LoginStage;
import lorriren.ui.stage.RegisterCodeStage;
import lorriren.ui.stage.SelectCountryStage;

public final class PhoneRegisterPresenter {
    final LorrirenApi apiService;
    final ObjectStore shareBucket;
    private final FlowHelper router;
    private final Activity activity;

    public PhoneRegisterPresenter(Context context) {
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.router = FlowHelper.getRouter(context);
        this.activity = FlowHelper.getActivity(context);
        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
    }

    /**
     * The action emits a single null, so subscribers learn of success from that onNext or from
     * onCompleted, and of failure from onError.
     */
    public Observable<Void> sendRegisterCode(@NonNull String mobile) {
        return Observable.create(new SendRegisterCodeViaPhoneAction(this, mobile)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void goBack() {
        this.router.back();
    }

    public void showRegisterPage(String mobile, String code, String password) {
        this.router.push(new RegisterCodeStage(code, mobile, password));
    }

    public void showVerifyCodePage(String mobile) {
        this.router.push(new LoginStage(mobile));
    }

    public void showHomePage() {
        this.router.push(new SelectCountryStage());
    }

    /**
     * Stops at the first failing check, so a bad name hides any mobile or password problem. When
     * the name and mobile pass, the password outcome is returned as is.
     */
    public Outcome validateRegisterInput(String name, String mobile, String password) {
        Outcome outcome = AccountValidator.validateName(name);
        if (outcome.success) {
            outcome = AccountValidator.validateMobile(mobile);
            if (outcome.success) {
                outcome = AccountValidator.validatePassword(password);
            }
        }
        return outcome;
    }
}
