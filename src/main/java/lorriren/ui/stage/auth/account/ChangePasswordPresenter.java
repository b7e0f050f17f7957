/*
 * Backs the change-password screen for the account carried by the current ResetPasswordStage: it
 * checks the entered code and password, builds Observables that request an SMS code or reset the
 * password, and rewinds navigation afterwards. The phone is read once from the stage at
 * construction. ChangePasswordAction and SendChangePasswordCodeAction use that phone, along with
 * the API and shared store held here. The "code.forgot_password" entry in the store is written by
 * the send action and read by getRemainingSeconds for the resend countdown. Neither Observable
 * sets schedulers, so the network call runs on the subscribing thread.
 */
package lorriren.ui.stage.auth.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import rx.Observable;

import lorriren.App;
import lorriren.app.ObjectStore;
import lorriren.flow.FlowHelper;
import lorriren.flow.FlowHistory;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.Outcome;
import lorriren.ui.select.TaggedValue;
import lorriren.ui.stage.ResetPasswordStage;
import lorriren.util.TimeThrottle;

public final class ChangePasswordPresenter {
    final LorrirenApi apiService;
    final ObjectStore shareBucket;
    final String phone;
    private final FlowHelper router;
    private final Activity activity;

    public ChangePasswordPresenter(Context context) {
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.activity = FlowHelper.getActivity(context);
        this.router = FlowHelper.getRouter(context);
        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        // Casts the current stage, so construction throws ClassCastException if the screen sits
        // under any other stage type.
        this.phone = ((ResetPasswordStage) FlowHelper.getStage(context)).account;
    }

    /**
     * Returns the first failure in this order: code presence, password presence, then password
     * length. For example, code "1234" with password "abc" fails with 11102, while an empty code
     * gives 11004 whatever the password is.
     */
    public Outcome validateCodeAndPassword(String code, String password) {
        if (TextUtils.isEmpty(code)) {
            return Outcome.failure(11004, this.activity.getString(R.string.error_code_empty));
        }
        if (TextUtils.isEmpty(password)) {
            return Outcome.failure(11002, this.activity.getString(R.string.error_password_empty));
        }
        if (password.length() < 8) {
            return Outcome.failure(11102, this.activity.getString(R.string.error_password_length));
        }
        return Outcome.empty();
    }

    public String getPhone() {
        return this.phone;
    }

    public void goBack() {
        this.router.back();
    }

    public Observable<Object> resetPassword(String code, String password) {
        return Observable.create(new ChangePasswordAction(this, code, password));
    }

    /**
     * Copies the history, drops its top two entries and installs the result with a backward
     * animation, so the destination is the stage that lay two below the current top.
     */
    public void navigateToHome() {
        FlowHistory.Builder<Object> transaction = this.router.getHistory().buildUpon();
        transaction.pop();
        transaction.pop();
        this.router.setHistory(transaction.build(), FlowHelper.Direction.BACKWARD);
    }

    /**
     * Puts the taken entry straight back, so reading the countdown leaves the key holding the same
     * value. TimeThrottle then works out the seconds left for this phone at the current time.
     */
    public int getRemainingSeconds() {
        TaggedValue stored = (TaggedValue) this.shareBucket.take("code.forgot_password");
        this.shareBucket.put("code.forgot_password", stored);
        return TimeThrottle.getRemainingSeconds(this.phone, System.currentTimeMillis(), stored);
    }

    public Observable<Object> verifyForgotPasswordCode() {
        return Observable.create(new SendChangePasswordCodeAction(this));
    }
}
