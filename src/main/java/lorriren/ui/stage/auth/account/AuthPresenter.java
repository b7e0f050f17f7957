/*
 * Collects what the Weixin verify-code step needs and exposes it as getters and observables. The
 * constructor takes the API service and the shared store from the App bean registry. It reads the
 * mobile number, the Weixin user and the verify info from the current WeixinVerifyCodeStage, so it
 * must be built with a context whose flow is on that stage. loadWeixinUserToken and
 * getWeixinBindStatus share the store entry "code.weixin_bind_mobile", which carries the throttle
 * tag for SMS requests. loadProfileToken performs registration and starts a session.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;
import lorriren.model.data.AccountToken;
import lorriren.model.data.ParcelItem;
import lorriren.model.data.User;
import lorriren.model.data.WeixinUserToken;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.TaggedValue;
import lorriren.ui.stage.WeixinVerifyCodeStage;
import lorriren.util.AppNavigator;
import lorriren.util.TimeThrottle;

public final class AuthPresenter {
    final LorrirenApi apiService;
    final String account;
    final ParcelItem userInfo;

    private final Activity activity;
    private final Object navigator;
    private final User userAccount;
    final ObjectStore shareBucket;

    public AuthPresenter(Context c) {
        this.apiService = App.getInstance().getBean("api");
        this.activity = FlowHelper.getActivity(c);
        this.navigator = FlowHelper.getRouter(c);
        shareBucket = App.getInstance().getBean("share_bucket");

        WeixinVerifyCodeStage stage = FlowHelper.getStage(c);
        this.account = stage.mobile;
        this.userInfo = stage.weixinUser;
        userAccount = stage.verifyInfo;
    }

    public String getAccount() {
        return account;
    }

    public ParcelItem getUserInfo() {
        return userInfo;
    }

    public User getUserAccount() {
        return userAccount;
    }

    public void close() {
        AppNavigator.openInit(this.activity);
        this.activity.finish();
    }

    public Observable<AccountToken> loadProfileToken(String code) {
        // Nothing runs until subscribed. The API call inside ProfileTokenAction then runs on the
        // io scheduler, and its result and any error are delivered on the Android main thread.
        return Observable.create(new ProfileTokenAction(this, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public int getWeixinBindStatus() {
        // The tag is put straight back after take, so reading the status leaves the entry in the
        // store whether or not take removes it.
        TaggedValue tokenTag = shareBucket.take("code.weixin_bind_mobile");
        shareBucket.put("code.weixin_bind_mobile", tokenTag);
        // The remaining seconds come from TimeThrottle, using this account, the current time and
        // the stored tag, which may be null if no code has been requested yet.
        return TimeThrottle.getRemainingSeconds(this.account, System.currentTimeMillis(), tokenTag);
    }

    public Observable<WeixinUserToken> loadWeixinUserToken() {
        // Unlike loadProfileToken, no schedulers are set here. The SMS request runs on whichever
        // thread subscribes unless the caller adds subscribeOn.
        return Observable.create(new WeixinUserTokenAction(this));
    }
}
