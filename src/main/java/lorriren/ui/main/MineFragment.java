/*
 * Builds the Mine page by creating a MinePresenter and a MineScreen, then wiring each screen
 * subject to an action that calls one presenter method, and each presenter stream back into the
 * screen. Background loads for the media count, profile and stats run as Rx observables and end in
 * small subscriber classes that write to the screen. The actions and subscribers read presenter
 * and screen through this fragment, so both must be set before anything emits. Showing the overlay
 * refreshes profile and stats, hiding it triggers the upload check, and activity results reload
 * the profile or open protected screens.
 */
package lorriren.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.app.ClosableActivity;
import lorriren.model.data.AccountQuota;
import lorriren.ui.BaseTrackedFragment;
import lorriren.util.AppNavigator;

import solid.e.Logger;
import solid.e.ToastUtils;

public class MineFragment extends BaseTrackedFragment<MinePresenter, MineScreen> implements ClosableActivity {

    private static final String TAG = MineFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, because the returned view is
        // added by the fragment manager.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);

        // The presenter constructor casts getActivity to MainActivity, so this fragment must
        // already be attached to one; the screen wraps the inflated view.
        this.presenter = new MinePresenter(this);
        this.screen = new MineScreen(getActivity(), view);

        // Each click subject is paired with an action class that calls one presenter method; the
        // presenter method, not the class name, decides the destination.
        subscribe(screen.avatarClicks, createProfileClickAction());
        subscribe(screen.refreshEvents, createLogoutClickAction());
        subscribe(screen.feedbackClicks, createChangeLogClickAction());
        subscribe(screen.inviteClicks, createDevelopClickAction());
        // achievementClicks and secretMediaClicks open screens for result with request code 0,
        // which onActivityResult answers by reloading the profile.
        subscribe(screen.achievementClicks, createPhotoClickAction());
        subscribe(screen.secretMediaClicks, createVideoClickAction());
        // secretStreamClicks and friendsClicks pass through the password checks in
        // openPhotoPermission and openPasswordSetting.
        subscribe(screen.secretStreamClicks, createSettingsClickAction());
        subscribe(screen.friendsClicks, createPasswordClickAction());
        // cleanDuplicateCount carries a click count from ClickCounterListener rather than a view.
        subscribe(screen.cleanDuplicateCount, createFeedbackAction());
        subscribe(screen.settingClicks, createAboutClickAction());
        subscribe(screen.sloganClicks, createScanClickAction());

        // Presenter streams flow the other way: red-dot counts and profile changes update the
        // screen, and the two dot streams go straight to the screen's own actions.
        subscribe(presenter.getRedDot(), createBadgeCountAction());
        subscribe(presenter.getProfileObservable(), createProfileUpdateAction());
        subscribe(presenter.getNewFriendsDot(), screen.newFriendsDot.getAction());
        subscribe(presenter.getRewardPointDot(), screen.rewardPoint.getAction());

        // Shows the cached profile at once, before the load started by subscribeProfile replaces
        // it.
        screen.showProfile(presenter.getCurrentUser());
        screen.setDevelopVisible(false);

        // The media count and the profile load start on each view creation; the stats load waits
        // for onOverlayShow.
        subscribeFeedbackCount();

        subscribeProfile();
        return view;
    }

    @NonNull
    @Override
    protected String pageName() {
        // Page name string this fragment supplies to its tracked base class.
        return "Mine";
    }

    @Override
    public void onOverlayShow() {
        super.onOverlayShow();
        AccountQuota accountQuota = presenter.getCurrentUser();
        if (accountQuota != null) {
            screen.showProfile(accountQuota);
        }

        subscribeStats();
    }

    @Override
    public void onOverlayHide() {
        super.onOverlayHide();

        // The presenter triggers the sync step only when the session has sync enabled.
        presenter.enableUpload();
    }

    public void scrollToTop() {
        this.screen.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from openPhotoAlbum and openVideoAlbum, so returning from those
        // screens reloads the profile whatever the result code.
        if (requestCode == 0) {
            subscribeProfile();
        } else if (1 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AppNavigator.openSecretMedia(getActivity());
            } else if (resultCode == 2) {
                ToastUtils.showToast(getActivity(), R.string.password_set_fail);
            }
        } else if (2 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AppNavigator.openSecretStream(getActivity());
            } else if (resultCode == 2) {
                ToastUtils.showToast(getActivity(), R.string.password_set_fail);
            }
        } else {
            // Unknown request codes are only logged.
            Logger.e(TAG, "unknown request code: " + requestCode);
        }
    }

    /**
     * Each factory binds a new action to this fragment; the actions read presenter and screen when
     * they run, not when they are created.
     */
    private rx.functions.Action1<? super View> createProfileClickAction() {
        return new ProfileClickAction(this);
    }

    private rx.functions.Action1<? super View> createPhotoClickAction() {
        return new PhotoClickAction(this);
    }

    private rx.functions.Action1<? super View> createVideoClickAction() {
        return new VideoClickAction(this);
    }

    private rx.functions.Action1<View> createSettingsClickAction() {
        return new SettingsClickAction(this);
    }

    private rx.functions.Action1<View> createPasswordClickAction() {
        return new PasswordClickAction(this);
    }

    private rx.functions.Action1<? super View> createDevelopClickAction() {
        return new DevelopClickAction(this);
    }

    private rx.functions.Action1<? super View> createChangeLogClickAction() {
        return new ChangeLogClickAction(this);
    }

    private rx.functions.Action1<? super Void> createLogoutClickAction() {
        return new LogoutClickAction(this);
    }

    private rx.functions.Action1<? super Integer> createFeedbackAction() {
        return new FeedbackToastAction(this);
    }

    private rx.functions.Action1<? super View> createScanClickAction() {
        return new ScanClickAction(this);
    }

    private rx.functions.Action1<? super View> createAboutClickAction() {
        return new AboutClickAction(this);
    }

    private rx.functions.Action1<? super AccountQuota> createProfileUpdateAction() {
        return new ProfileUpdateAction(this);
    }

    private rx.functions.Action1<? super Integer> createBadgeCountAction() {
        return new BadgeCountAction(this);
    }

    private void subscribeFeedbackCount() {
        presenter.createLibCountObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReddotCountSubscriber(this));
    }

    private void subscribeProfile() {
        // loadProfile already sets the io and main-thread schedulers; the subscriber can receive
        // two profiles, the cached one and then the fresh one.
        presenter.loadProfile()
                .subscribe(new ProfileSubscriber(this));
    }

    private void subscribeStats() {
        // No scheduler is added here, so threading is whatever MediaActions.loadStatistics sets
        // up; this runs on each overlay show.
        presenter.createStatsObservable().subscribe(new ProfileStatSubscriber(this));
    }
}
