package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.SyncPresenter;
import lorriren.ui.screen.SecretSettingScreen;

/**
 * Secret password settings: switch the password on or off, choose the verification type, change
 * the password or open the forgot-password guide.
 */
public class SecretSettingActivity extends PresenterActivity<SyncPresenter, SecretSettingScreen>
        implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_setting);
        presenter = new SyncPresenter(this);
        screen = new SecretSettingScreen(this);

        subscribe(screen.passwordSetSubject, new SecretSettingToggleSubscriber(this));
        subscribe(screen.modifyResultSubject, new SecretSettingLevelSubscriber(this));
        subscribe(screen.verifyClickSubject, new SecretSettingResetSubscriber(this));
        subscribe(screen.forgotClickSubject, new SecretSettingApplySubscriber(this));
        subscribe(presenter.enabledSubject, new SecretSettingScreenSubscriber(this));
        subscribe(presenter.pageSubject, new SecretSettingPairSubscriber(this));
    }

    /**
     * Request 1 comes back from setting a new password, request 2 from changing it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            screen.onPasswordSetResult(resultCode);
        } else if (requestCode == 2) {
            screen.onPasswordModifyResult(resultCode);
        }
    }
}
