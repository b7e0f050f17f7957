/*
 * Backs the sign-up code screen: it reads the phone and the other sign-up fields from the current
 * RegisterCodeStage. It builds the Observable that completes registration through RegisterAction
 * on the IO scheduler, and one that may resend the code through SendRegisterCodeAction. Both
 * actions read this presenter's package-visible fields. The "code.register" entry written by
 * either send action feeds getRemainingSeconds for the resend countdown, and finishActivity opens
 * the initial screen after success.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;

import rx.Observable;
import rx.schedulers.Schedulers;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;
import lorriren.model.data.AccountToken;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.TaggedValue;
import lorriren.ui.stage.RegisterCodeStage;
import lorriren.util.AppNavigator;
import lorriren.util.TimeThrottle;

public final class RegisterPresenter {
    final LorrirenApi apiService;
    final ObjectStore shareBucket;
    final String phone;
    final String password;
    final String regionCode;
    private final Activity activity;
    private final FlowHelper router;

    public RegisterPresenter(Context context) {
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.activity = FlowHelper.getActivity(context);
        this.router = FlowHelper.getRouter(context);
        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        // Casts the current stage, so construction throws if the screen sits under a different
        // stage type.
        RegisterCodeStage registerCodeStage = (RegisterCodeStage) FlowHelper.getStage(context);
        this.phone = registerCodeStage.mobile;
        this.password = registerCodeStage.code;
        this.regionCode = registerCodeStage.password;
    }

    public String getPhone() {
        return this.phone;
    }

    public Observable<AccountToken> register(String code) {
        return Observable.create(new RegisterAction(this, code)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void finishActivity() {
        AppNavigator.openInit(this.activity);
        this.activity.finish();
    }

    public Observable<Void> sendRegisterCode() {
        // Unlike register, this Observable carries no schedulers, so the request runs on the
        // subscribing thread.
        return Observable.create(new SendRegisterCodeAction(this));
    }

    /**
     * Takes the entry and immediately puts it back, so reading the countdown leaves the key as
     * found. TimeThrottle then gives the seconds left for this phone at the current time.
     */
    public int getRemainingSeconds() {
        TaggedValue stored = (TaggedValue) this.shareBucket.take("code.register");
        this.shareBucket.put("code.register", stored);
        return TimeThrottle.getRemainingSeconds(this.phone, System.currentTimeMillis(), stored);
    }
}
