/*
 * Shows another user's profile, identified by the 'user_id' extra, or 0 if it is absent. onCreate
 * connects seven screen event streams to action classes. It then loads the profile on an io thread
 * with delivery on the main thread, and loads the user's streams. Media keys returned to
 * onActivityResult are shared through the presenter.
 */
package lorriren.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.action.ApiRequests;
import lorriren.app.ClosableActivity;
import lorriren.model.data.User;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.presenter.UserPresenter;
import lorriren.ui.screen.ProfileScreen;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import solid.e.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友的个人信息
 */
public class ProfileActivity extends PresenterGlideActivity<UserPresenter, ProfileScreen> implements ClosableActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ApiRequests works out from the request and result codes which selected keys data
        // carries. Only a non-empty list triggers a share.
        List selectedIds = ApiRequests.parseSelectedMediaKeys(requestCode, resultCode, data);
        if (CollectionUtils.isNotEmpty(selectedIds)) {
            // The keys are copied into a new ArrayList before they reach the presenter.
            // IgnoreErrorSubscriber means a failed share raises nothing here.
            presenter.shareMedia(this, new ArrayList(selectedIds)).subscribe(new IgnoreErrorSubscriber());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // The same id goes to both the presenter and the screen, so they always refer to the same
        // user.
        long userId = getIntent().getLongExtra("user_id", 0);
        presenter = new UserPresenter(this, userId);
        screen = new ProfileScreen(this, getWindow().getDecorView(), getGlideManager(), userId);

        subscribe(screen.mediaSelections, createAlbumObserver());
        subscribe(screen.getMediaSelections(), createUserObserver());
        subscribe(screen.getMediaClicks(), createFaceObserver());
        subscribe(screen.getCountSelections(), createCountObserver());
        subscribe(screen.clicks, createPhotoObserver());
        subscribe(screen.getListClicks(), createShareObserver());
        subscribe(screen.getSelectAllClicks(), createTimeObserver());

        observeProfile();
        // A null name loads the streams with no name change.
        updateName(null);
    }

    final void observeProfile() {
        presenter.loadUserProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileSubscriber2(this));
    }

    private Action1<User> createUserObserver() {
        return new ProfileRemoveAction(this);
    }

    private Action1<User> createAlbumObserver() {
        return new ProfileRestoreAction(this);
    }

    private Action1<User> createFaceObserver() {
        return new ProfileRenameAction(this);
    }

    private Action1<Long> createCountObserver() {
        return new ProfileSetAction(this);
    }

    private Action1<? super Void> createPhotoObserver() {
        return new ProfileSelectPhotoAction(this);
    }

    /**
     * Whatever name is given goes both to loadStreams and to ProfileListSubscriber2, so the
     * subscriber sees the name the list was requested with.
     */
    void updateName(String updateName) {
        presenter.loadStreams(presenter.userId, updateName).subscribe(new ProfileListSubscriber2(ProfileActivity.this, updateName));
    }

    private Action1<Void> createShareObserver() {
        return new ProfileLoadMoreAction(this);
    }

    private Action1<Long> createTimeObserver() {
        return new ProfileDeleteAction(this);
    }
}
