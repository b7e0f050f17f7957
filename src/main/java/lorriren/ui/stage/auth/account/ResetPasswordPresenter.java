/*
 * Backs the reset-password screen for the signed-in account, whose phone comes from the stored
 * profile. It validates code and password and builds two Observables: one resets the password
 * through ResetPasswordAction, the other may request a code through SendResetPasswordCodeAction,
 * and both read the package-visible fields here. The "code.forgot_password" entry those sends
 * write is shared with the change- and forgot-password flows and drives getRemainingSeconds.
 * Neither Observable sets schedulers.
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
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.select.Outcome;
import lorriren.ui.select.TaggedValue;
import lorriren.util.TimeThrottle;

public class ResetPasswordPresenter {
    final LorrirenApi apiService;
    final ObjectStore shareBucket;
    final String phone;
    private final Activity activity;

    public ResetPasswordPresenter(Context context) {
        apiService = (LorrirenApi) App.getInstance().getBean("api");
        activity = FlowHelper.getActivity(context);
        shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        UserSettings state = (UserSettings) App.getInstance().getBean("app_state");
        AccountQuota profile = state.getProfile();
        // A missing profile leaves the phone as an empty string rather than null.
        if (profile != null) {
            phone = profile.mobile;
        } else {
            phone = "";
        }
    }

    public void finishActivity() {
        activity.finish();
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The code travels in the action's phone field and is sent as the reset code.
     */
    public Observable<Object> resetPassword(String code, String password) {
        return Observable.create(new ResetPasswordAction(this, code, password));
    }

    public Observable<Object> sendResetPasswordCode() {
        return Observable.create(new SendResetPasswordCodeAction(this));
    }

    /**
     * Puts the taken entry straight back so the read leaves the key unchanged, then asks
     * TimeThrottle for the seconds left for this phone now.
     */
    public int getRemainingSeconds() {
        TaggedValue stored = (TaggedValue) shareBucket.take("code.forgot_password");
        shareBucket.put("code.forgot_password", stored);
        return TimeThrottle.getRemainingSeconds(phone, System.currentTimeMillis(), stored);
    }

    /**
     * Returns the first failure among an empty code (11004), an empty password (11002) and a
     * password shorter than 8 (11102). For example, code "5821" with "secret1" fails on length,
     * having 7 characters.
     */
    public Outcome validateCodeAndPassword(String code, String password) {
        if (TextUtils.isEmpty(code)) {
            return Outcome.failure(11004, activity.getString(R.string.error_code_empty));
        }
        if (TextUtils.isEmpty(password)) {
            return Outcome.failure(11002, activity.getString(R.string.error_password_empty));
        }
        if (password.length() < 8) {
            return Outcome.failure(11102, activity.getString(R.string.error_password_length));
        }
        return Outcome.empty();
    }
}
