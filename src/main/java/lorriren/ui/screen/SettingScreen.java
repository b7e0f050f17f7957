/*
 * Builds the settings page over an activity's window. The constructor binds views from the decor
 * view, gives each row and switch a listener built with this screen, and fills the build label.
 * Public PublishSubjects are the streams outside code subscribes to for row clicks and switch
 * changes. Setters such as setSyncChecked, setSyncInMobileChecked, setVersionText and
 * updateSecretType push state back into the views.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.ui.BaseScreen;
import solid.e.StringUtils;

public class SettingScreen extends BaseScreen {
    @Bind(R.id.toolbar) Toolbar toolbar;

    @Bind(R.id.account_security_item) View accountSecurityItem;
    @Bind(R.id.secret_password_item) View secretPasswordItem;
    @Bind(R.id.tv_secret_type)TextView tvSecretType;
    @Bind(R.id.dir_item) View dirItem;
    @Bind(R.id.sync_check) SwitchCompat syncCheck;
    @Bind(R.id.sync_in_mobile_check_item) View syncInMobileCheckItem;
    @Bind(R.id.sync_in_mobile_check) SwitchCompat syncInMobileCheck;
    @Bind(R.id.about_item) View aboutItem;
    @Bind(R.id.check_update_item) View checkUpdateItem;
    @Bind(R.id.current_version_text) TextView currentVersionTextView;
    @Bind(R.id.build) TextView buildTextView;
    @Bind(R.id.logout_item) View logoutItem;

    public rx.subjects.PublishSubject<View> accountSecurityClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> dirClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> logoutClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Boolean> syncChecks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Boolean> syncInMobileChecks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> aboutClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> checkUpdateClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> secretPasswordClicks = rx.subjects.PublishSubject.create();

    /**
     * Fetched from the App bean registry during field initialization, which runs before the
     * constructor body; updateSecretType queries it on each call.
     */
    private UserSettings appState = (UserSettings) App.getInstance().getBean("app_state");

    public SettingScreen(Activity activity) {
        // The decor view covers the whole window, so every bound id must exist somewhere in the
        // activity's layout, and all later lines rely on these fields.
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        toolbar.setTitle(R.string.settings);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        // The back listener receives the activity as well as the screen.
        toolbar.setNavigationOnClickListener(new SettingBackClickListener2(this, activity));

        accountSecurityItem.setOnClickListener(new SettingFirstOptionClickListener(this));
        secretPasswordItem.setOnClickListener(new SettingSecondOptionClickListener(this));
        dirItem.setOnClickListener(new SettingThirdOptionClickListener(this));
        logoutItem.setOnClickListener(new SettingFourthOptionClickListener(this));

        // The sync switch gets its listener through bindSyncListener, unlike the mobile switch, so
        // setSyncChecked can remove and restore it.
        bindSyncListener();
        syncInMobileCheck.setOnCheckedChangeListener(new SettingSwitchCheckedListener(this));

        aboutItem.setOnClickListener(new SettingFifthOptionClickListener(this));
        checkUpdateItem.setOnClickListener(new SettingSixthOptionClickListener(this));

        buildTextView.setText(buildVersionText());
    }

    public void setSyncChecked(boolean isChecked) {
        // detach the listener so the programmatic change is not reported back
        unbindSyncListener();

        syncCheck.setChecked(isChecked);
        // The mobile-data row follows the sync switch: enabled when checked, disabled when not.
        syncInMobileCheckItem.setEnabled(isChecked);

        // Reattaching afterwards restores reporting for later user toggles.
        bindSyncListener();
    }
    /**
     * Three cases: without a password the close text is shown; with a password and a user type of
     * 2, app_verification; any other password case, secret_verification.
     */
    public void updateSecretType(){
        if (!appState.hasPassword()) {
            tvSecretType.setText(R.string.close);
        } else if (appState.getUserType() == 2) {
            tvSecretType.setText(R.string.app_verification);
        } else {
            tvSecretType.setText(R.string.secret_verification);
        }
    }

    public void setVersionText(String version) {
        currentVersionTextView.setText(version);
    }
    public void setSyncInMobileChecked(boolean isChecked) {
        // No listener is detached here, so the mobile switch's listener also fires on this call
        // when the state actually changes.
        syncInMobileCheck.setChecked(isChecked);
    }

    private void bindSyncListener() {
        // A fresh listener object is created on every rebind.
        syncCheck.setOnCheckedChangeListener(new SettingMobileSyncCheckedListener(this));
    }

    private void unbindSyncListener() {
        syncCheck.setOnCheckedChangeListener(null);
    }

    private String buildVersionText() {

        // The label is the listed parts joined with a hyphen separator.
        String str = StringUtils.joinNonEmpty("-", new String[] {
                "1.1.2", "360app", "20160204", "40a3d0a"
        });
        if (!TextUtils.isEmpty("")) {
            str += " Build";
        }
        return str;
    }
}
