/*
 * Runs a security settings screen with a password on/off switch, a choice between two verification
 * types, and change-password and forgot-password entries. The constructor reads hasPassword and
 * the verification type from the UserSettings bean, then initViews binds the views, sets their
 * first state and wires listeners. User actions go out through the public PublishSubjects, and
 * three click listener classes also receive this screen. Outcomes come back through the
 * on...Result methods, which update verificationType, show toasts and toggle the password
 * sections. When the switch is reset from code, its listener is detached first, so the reset does
 * not loop back into onSwitchChanged.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.util.Pair;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.ui.BaseScreen;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.ToastUtils;

public class SecretSettingScreen extends BaseScreen {
    /**
     * Emits true as soon as the user turns the switch on; the owner's answer arrives later through
     * onPasswordSetResult.
     */
    public rx.subjects.PublishSubject<Boolean> passwordSetSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Integer> modifyResultSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> verifyClickSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> forgotClickSubject = rx.subjects.PublishSubject.create();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.secret_password_switcher)
    SwitchCompat secretPasswordSwitcher;
    @Bind(R.id.verification_part)
    View verificationPart;
    @Bind(R.id.secret_verification_item)
    View secretVerificationItem;
    @Bind(R.id.iv_secret_verification_icon)
    ImageView secretVerificationIcon;
    @Bind(R.id.app_verification_item)
    View appVerificationItem;
    @Bind(R.id.iv_app_verification_icon)
    ImageView appVerificationIcon;
    @Bind(R.id.password_part)
    View passwordPart;
    @Bind(R.id.change_password_item)
    View changePasswordItem;
    @Bind(R.id.forgot_password_item)
    View forgotPasswordItem;
    /**
     * Held in a field so onPasswordSetResult can detach it and then attach the same instance
     * again.
     */
    CompoundButton.OnCheckedChangeListener switchListener = (CompoundButton buttonView, boolean isChecked) -> {
        onSwitchChanged(isChecked);
    };
    Activity activity;
    private boolean hasPassword;
    /**
     * 2 selects the app verification icon; any other value selects the secret verification icon.
     */
    int verificationType;

    public SecretSettingScreen(Activity activity) {
        this.activity = activity;
        // The bean is cast without a check, so anything but a UserSettings under "app_state"
        // throws ClassCastException here.
        UserSettings userSettings = (UserSettings) App.getInstance().getBean("app_state");
        hasPassword = userSettings.hasPassword();
        verificationType = userSettings.getUserType();
        initViews();
    }

    private void initViews() {
        // Binding uses the decor view, so the activity's content view must already be set when
        // this screen is built.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        toolbar.setTitle(R.string.setting_security_password);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener((View v) -> {
            activity.finish();
        });
        // The first checked state is set before the listener is attached at the end of this block,
        // so it does not trigger onSwitchChanged.
        if (hasPassword) {
            secretPasswordSwitcher.setChecked(true);
            showPasswordViews();
        } else {
            secretPasswordSwitcher.setChecked(false);
            hidePasswordViews();
        }
        secretPasswordSwitcher.setOnCheckedChangeListener(switchListener);
        // type 2 means verification through the app itself
        if (verificationType == 2) {
            // This runs after show/hidePasswordViews and overrides the icon visibility they just
            // set. For example, with a password and type 2, the app icon ends up visible.
            secretVerificationIcon.setVisibility(View.INVISIBLE);
            appVerificationIcon.setVisibility(View.VISIBLE);
        } else {
            secretVerificationIcon.setVisibility(View.VISIBLE);
            appVerificationIcon.setVisibility(View.INVISIBLE);
        }
        secretVerificationItem.setOnClickListener(new SecretSettingModeOneClickListener(this));
        appVerificationItem.setOnClickListener(new SecretSettingModeTwoClickListener(this));
        changePasswordItem.setOnClickListener(new SecretSettingResetClickListener(this));
        forgotPasswordItem.setOnClickListener((View v) -> {
            forgotClickSubject.onNext(null);
        });
    }

    /**
     * Always marks the secret verification icon, whatever verificationType holds. Callers that
     * need the app icon must set it afterwards, as initViews does.
     */
    private void showPasswordViews() {
        verificationPart.setVisibility(View.VISIBLE);
        passwordPart.setVisibility(View.VISIBLE);
        secretVerificationIcon.setVisibility(View.VISIBLE);
        appVerificationIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * INVISIBLE keeps the hidden sections' layout space. The app icon is made visible even though
     * its section is hidden.
     */
    private void hidePasswordViews() {
        verificationPart.setVisibility(View.INVISIBLE);
        passwordPart.setVisibility(View.INVISIBLE);
        secretVerificationIcon.setVisibility(View.INVISIBLE);
        appVerificationIcon.setVisibility(View.VISIBLE);
    }

    void onSwitchChanged(boolean isChecked) {
        // Turning on passes true at once. Turning off passes false once the dialog is confirmed;
        // otherwise the switch goes back on (SecretSettingPasswordResultListener).
        if (isChecked) {
            passwordSetSubject.onNext(true);
        } else {
            RxDialogs.disablePassword(activity).subscribe(new SecretSettingPasswordResultListener(this));
        }
    }

    /**
     * Only RESULT_OK counts as success. Any other code, such as RESULT_CANCELED, shows the failure
     * toast and turns the switch back off.
     */
    public void onPasswordSetResult(int result) {
        if (result == Activity.RESULT_OK) {
            ToastUtils.showToast(activity, R.string.password_set_success);
            // A newly set password starts on type 1, which matches the secret icon that
            // showPasswordViews marks.
            verificationType = 1;
            showPasswordViews();
        } else {
            ToastUtils.showToast(activity, R.string.password_set_fail);
            // Without detaching, setChecked(false) would reach onSwitchChanged(false) and open the
            // disable-password dialog.
            secretPasswordSwitcher.setOnCheckedChangeListener(null);
            secretPasswordSwitcher.setChecked(false);
            secretPasswordSwitcher.setOnCheckedChangeListener(switchListener);
            hidePasswordViews();
        }
    }

    /**
     * true hides the password sections; false only shows a failure toast and leaves the views
     * unchanged.
     */
    public void onVerifyResult(boolean result) {
        if (!result) {
            ToastUtils.showToast(activity, R.string.action_fail);
        } else {
            hidePasswordViews();
        }
    }

    /**
     * first is the chosen type and second tells whether the change worked. For example, (2, true)
     * shows the app icon, while (2, false) keeps the old type and shows a toast.
     */
    public void onVerificationTypeResult(Pair<Integer, Boolean> result) {
        if (!result.second) {
            ToastUtils.showToast(activity, R.string.action_fail);
        } else {
            verificationType = result.first;
            if (verificationType == 2) {
                secretVerificationIcon.setVisibility(View.INVISIBLE);
                appVerificationIcon.setVisibility(View.VISIBLE);
            } else {
                secretVerificationIcon.setVisibility(View.VISIBLE);
                appVerificationIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * RESULT_OK shows the success toast and 2 shows the failure toast. Any other code, such as
     * RESULT_CANCELED, shows nothing.
     */
    public void onPasswordModifyResult(int result) {
        if (result == Activity.RESULT_OK) {
            ToastUtils.showToast(activity, R.string.password_modify_success);
        } else if (result == 2) {
            ToastUtils.showToast(activity, R.string.password_modify_fail);
        }
    }
}
