/*
 * Shows the account settings screen. onCreate builds a ProfileRepository presenter and an
 * AccountSettingScreen, sends screen view clicks to AccountSettingClickSubscriber, and shows the
 * current profile. It then starts loadProfile and delivers the results on the main thread to
 * AccountInfoSubscriber. onResume shows the profile again whenever one is available, so changes
 * made in other screens appear on return.
 */
package lorriren.activity;

import android.os.Bundle;
import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.AccountQuota;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.ProfileRepository;
import lorriren.ui.screen.AccountSettingScreen;

public class AccountSettingActivity extends PresenterActivity<ProfileRepository,
        AccountSettingScreen> implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_setting);
        presenter = new ProfileRepository();
        screen = new AccountSettingScreen(this);

        subscribe(screen.viewSubject, createAccountClickAction());
        // The profile is passed here without a null check; onResume checks it before calling
        // showMobile.
        screen.showMobile(presenter.getProfile());

        subscribeAccountClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AccountQuota users = presenter.getProfile();
        // A null profile leaves whatever the screen already shows.
        if (users != null) {
            screen.showMobile(users);
        }
    }

    private void subscribeAccountClicks() {
        // This needs presenter to exist, so it runs after presenter is created in onCreate. Loaded
        // results go to AccountInfoSubscriber.
        presenter.loadProfile().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoSubscriber(this));
    }

    private rx.functions.Action1<? super View> createAccountClickAction() {
        return new AccountSettingClickSubscriber(this);
    }
}
