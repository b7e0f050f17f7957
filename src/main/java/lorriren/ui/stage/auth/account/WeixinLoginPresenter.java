/*
 * Drives Weixin login: authorizeWeixin asks WeChatKit for an authorization result, and weixinLogin
 * trades its code for a WeixinUserToken through WeixinLoginAction. That exchange runs on the IO
 * scheduler and delivers on the main thread. The caller then either finishes into the initial
 * screen or moves to mobile binding, where showWeixinBindPage replaces the current stage instead
 * of stacking on it.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;

import rx.Observable;
import rx.schedulers.Schedulers;

import lorriren.App;
import lorriren.flow.FlowHelper;
import lorriren.flow.FlowHistory;
import lorriren.model.data.CodeMessage;
import lorriren.model.data.ParcelItem;
import lorriren.model.data.WeixinUserToken;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.stage.WeixinBindMobileStage;
import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;

import tc.lorriren.wxapi.WeChatKit;

public final class WeixinLoginPresenter {
    final LorrirenApi apiService;
    private final FlowHelper router;
    private final WeChatKit weixinApi;
    private final Activity activity;

    public WeixinLoginPresenter(Context context) {
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.activity = FlowHelper.getActivity(context);
        this.router = FlowHelper.getRouter(context);
        this.weixinApi = WeChatKit.getInstance();
    }

    public Observable<CodeMessage> authorizeWeixin() {
        return this.weixinApi.authorize();
    }

    public Observable<WeixinUserToken> weixinLogin(String code) {
        return Observable.create(new WeixinLoginAction(this, code)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void goBack() {
        this.router.back();
    }

    public void showWeixinBindPage(ParcelItem weixinUser) {
        // Pops the current stage and pushes the bind stage in one new history with a forward
        // animation, so going back from the bind screen skips this login screen.
        FlowHistory.Builder<Object> transaction = this.router.getHistory().buildUpon();
        transaction.pop();
        transaction.push(new WeixinBindMobileStage(weixinUser));
        Analytics.onMobileBindEnter();
        this.router.setHistory(transaction.build(), FlowHelper.Direction.FORWARD);
    }

    public void finishActivity() {
        AppNavigator.openInit(this.activity);
        this.activity.finish();
    }
}
