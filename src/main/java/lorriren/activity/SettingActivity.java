package lorriren.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.SettingsPresenter;
import lorriren.ui.screen.SettingScreen;
import solid.e.Logger;

/**
 * Settings page: account, secret password, folders, sync switches, about, update check and logout.
 */
public class SettingActivity extends PresenterActivity<SettingsPresenter, SettingScreen>
        implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        presenter = new SettingsPresenter(this);
        screen = new SettingScreen(this);

        // The switches take their stored state before anything subscribes, so these calls are not
        // reported back as user changes.
        screen.setSyncChecked(presenter.isSyncOn());
        screen.setSyncInMobileChecked(presenter.isSyncInMobileOn());
        screen.setVersionText(readVersionName());
        screen.updateSecretType();

        // The screen's subjects are named after other rows; each is wired by the row that feeds it.
        subscribe(screen.accountSecurityClicks, new SettingClickListener(this));
        subscribe(screen.dirClicks, new SettingSecondClickListener(this));
        subscribe(screen.logoutClicks, new SettingThirdClickListener(this));
        subscribe(screen.secretPasswordClicks, new SettingSyncClickListener(this));
        subscribe(screen.aboutClicks, new SettingLogoutListener(this));
        subscribe(screen.checkUpdateClicks, new SettingUpdateClickListener(this));
        subscribe(screen.syncChecks, new SettingPermissionListener(this));
        subscribe(screen.syncInMobileChecks, new SettingToggleListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The secret setting page may have changed the password or its verification type.
        screen.updateSecretType();
    }

    private String readVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("SettingActivity", "no package info: " + e);
            return "";
        }
    }
}
