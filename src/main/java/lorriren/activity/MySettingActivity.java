/*
 * Account settings screen. ProfilePresenter supplies an AccountQuota that the screen binds, and
 * the avatar, name and sex-field events go to action classes. onCreate binds the profile the
 * presenter already holds, then fetches a fresh one through MySettingInfoSubscriber. onResume
 * rebinds, but only when the presenter holds a non-null profile.
 */
package lorriren.activity;

import android.os.Bundle;
import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.AccountQuota;
import lorriren.ui.PresenterActivity;
import lorriren.ui.presenter.ProfilePresenter;
import lorriren.ui.screen.MySettingScreen;
import rx.functions.Action1;

/**
 * 设置页面
 */
public class MySettingActivity extends PresenterActivity<ProfilePresenter, MySettingScreen> implements ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        presenter = new ProfilePresenter(this);
        screen = new MySettingScreen(this);

        subscribe(screen.avatarClicks, createPhotoObserver());
        subscribe(screen.nameChanges, createNameObserver());
        subscribe(screen.sexClicks, createEmailObserver());

        // Unlike onResume, this call has no null check, so bindUser receives whatever getProfile
        // returns at creation time.
        screen.bindUser(presenter.getProfile());
        loadSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AccountQuota accountQuota = presenter.getProfile();
        // Rebinding on every resume lets edits made while this screen was hidden show when the
        // user returns.
        if (accountQuota != null) {
            screen.bindUser(accountQuota);
        }
    }

    private Action1<? super View> createPhotoObserver() {
        return new MySettingAvatarClickAction(this);
    }

    private Action1<? super String> createNameObserver() {
        return new MySettingNameChangeAction(this);
    }

    private Action1<? super String> createEmailObserver() {
        return new MySettingFieldChangeAction(this);
    }

    private void loadSettings() {
        presenter.fetchProfile().subscribe(new MySettingInfoSubscriber(this));
    }
}
