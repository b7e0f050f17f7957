/*
 * Backs the screen where a Weixin user enters a mobile to bind: it takes the Weixin user from the
 * current WeixinBindMobileStage and validates the number. It builds the Observable that sends the
 * bind request through WeixinBindMobileAction on the IO scheduler and delivers on the main thread.
 * The action reads the API, shared store and Weixin user fields here. goToWeixinRegister then logs
 * an analytics event and pushes the code entry stage with the Weixin user, the user and the phone.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;

import rx.Observable;
import rx.schedulers.Schedulers;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;
import lorriren.model.data.ParcelItem;
import lorriren.model.data.User;
import lorriren.model.data.WeixinUserToken;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.Outcome;
import lorriren.ui.stage.AccountValidator;
import lorriren.ui.stage.SelectCountryStage;
import lorriren.ui.stage.WeixinBindMobileStage;
import lorriren.ui.stage.WeixinVerifyCodeStage;
import lorriren.util.analytics.Analytics;

public final class WeixinBindMobilePresenter {
    final LorrirenApi apiService;
    final ObjectStore shareBucket;
    final ParcelItem weixinUser;
    private final FlowHelper router;
    private final Activity activity;

    public WeixinBindMobilePresenter(Context context) {
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        this.activity = FlowHelper.getActivity(context);
        this.router = FlowHelper.getRouter(context);
        // Casts the current stage, so construction throws if a different stage type is current.
        this.weixinUser = ((WeixinBindMobileStage) FlowHelper.getStage(context)).weixinUser;
    }

    public ParcelItem getWeixinUser() {
        return this.weixinUser;
    }

    /**
     * The emitted token may come from a cached reply when the throttle blocks a new request.
     */
    public Observable<WeixinUserToken> bindWeixinMobile(String mobile) {
        return Observable.create(new WeixinBindMobileAction(this, mobile)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Outcome validatePhone(String phoneNumber) {
        return AccountValidator.validateMobile(phoneNumber);
    }

    public void goBack() {
        this.router.back();
    }

    public void showHomePage() {
        this.router.push(new SelectCountryStage());
    }

    public void goToWeixinRegister(String phone, ParcelItem weixinUser, User user) {
        Analytics.onCodeEnter();
        this.router.push(new WeixinVerifyCodeStage(weixinUser, user, phone));
    }
}
