/*
 * Shows a user profile with its streams. onCreate builds a UserPresenter and a MyProfileScreen,
 * connects the screen's avatar, scroll and item streams to action classes, then loads the profile
 * and the stream list. The profile loads on an io thread and is delivered on the main thread.
 * updateProfileName subscribes to loadStreams without choosing schedulers.
 */
package lorriren.activity;

import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.UserPresenter;
import lorriren.ui.screen.MyProfileScreen;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户信息
 */
public class MyProfileActivity extends PresenterGlideActivity<UserPresenter, MyProfileScreen> implements
        ClosableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        presenter = new UserPresenter(this);
        screen = new MyProfileScreen(this, getWindow().getDecorView(), getGlideManager());

        subscribe(screen.getAvatarClicks(), createAvatarObserver());
        subscribe(screen.getScrollEvents(), createDoneObserver());
        subscribe(screen.getItemClicks(), createIdObserver());

        loadProfile();
        // A null name asks for the streams with no name change. ProfileListSubscriber receives the
        // same name value that loadStreams was given.
        updateProfileName(null);
    }

    private void loadProfile() {
        presenter.loadUserProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileSubscriber(this));
    }

    /**
     * Package-private, so other classes in this package can request the list again with a new
     * name.
     */
    void updateProfileName(String updateName) {
        presenter.loadStreams(presenter.userId, updateName).subscribe(new ProfileListSubscriber(MyProfileActivity.this, updateName));
    }

    private Action1<Long> createAvatarObserver() {
        return new ProfileIdAction(this);
    }

    private Action1<Void> createDoneObserver() {
        return new MyProfileLoadMoreAction(this);
    }

    private Action1<Long> createIdObserver() {
        return new MyProfileIdAction(this);
    }
}
