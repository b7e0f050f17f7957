/*
 * Backs the password login screen for the user last signed in: it reads that user and the last
 * login method from the app settings at construction, checks a password, and builds the login
 * Observable. That Observable runs PasswordLoginAction on the IO scheduler and delivers on the
 * main thread. The other methods push neighbouring stages or, after a successful login, open the
 * initial screen and close this activity. The API field is package-visible for the action.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.schedulers.Schedulers;

import lorriren.App;
import lorriren.flow.FlowHelper;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountToken;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.Outcome;
import lorriren.ui.stage.ForgotPasswordStage;
import lorriren.ui.stage.LoginStage;
import lorriren.ui.stage.RegisterStage;
import lorriren.ui.stage.WeixinAuthStage;
import lorriren.util.AppNavigator;

public final class PasswordLoginPresenter {
    final LorrirenApi apiService;
    private final Activity activity;
    private final FlowHelper router;
    private final User user;
    /**
     * Holds the last login method number from the settings, returned by getInterval.
     */
    private final int interval;

    public PasswordLoginPresenter(Context context) {
        UserSettings userSettings = (UserSettings) App.getInstance().getBean("app_state");
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.activity = FlowHelper.getActivity(context);
        this.router = FlowHelper.getRouter(context);
        // Both values are read once here, so later changes to the settings are not seen by this
        // presenter.
        this.user = userSettings.getLastUser();
        this.interval = userSettings.getLastLoginMethod();
    }

    public User getUser() {
        return this.user;
    }

    public int getInterval() {
        return this.interval;
    }

    /**
     * Subscribing starts the network call on the IO scheduler, and the token or error arrives on
     * the main thread, where views can be updated directly.
     */
    public Observable<AccountToken> login(String mobile, String password) {
        return Observable.create(new PasswordLoginAction(this, mobile, password)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Empty is checked before length: null or "" yields 11002, a 7-character password yields
     * 11102, and 8 or more characters pass.
     */
    public Outcome validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return Outcome.failure(11002, this.activity.getString(R.string.error_password_empty));
        }
        if (password.length() < 8) {
            return Outcome.failure(11102, this.activity.getString(R.string.error_password_length));
        }
        return Outcome.empty();
    }

    public void showForgotPasswordPage() {
        this.router.push(new RegisterStage());
    }

    public void showPasswordPage() {
        this.router.push(new LoginStage(""));
    }

    public void showRegisterPage() {
        this.router.push(new ForgotPasswordStage());
    }

    /**
     * Starts the initial screen first, then finishes this activity.
     */
    public void finishActivity() {
        AppNavigator.openInit(this.activity);
        this.activity.finish();
    }

    public void showSetPasswordPage() {
        this.router.push(new WeixinAuthStage());
    }
}
