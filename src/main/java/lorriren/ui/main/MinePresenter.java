/*
 * Holds the Mine page's logic by looking up shared app state, the session, the API, the media
 * repository, the badge counter and the sync component from the App bean registry. It exposes
 * navigation methods that the fragment's click actions call. Password-protected entries choose
 * between opening directly, asking for unlock, or offering a reset after too many failures. Data
 * methods return Rx observables: a media count, a profile load that emits cached then fresh data,
 * statistics, badge streams and profile changes. It must be built from a fragment already attached
 * to a MainActivity, because the constructor casts getActivity.
 */
package lorriren.ui.main;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.MediaActions;
import lorriren.action.MediaStats;
import lorriren.activity.MainActivity;
import lorriren.app.FeedbackManager;
import lorriren.app.StreamSpirit;
import lorriren.app.SyncTrigger;
import lorriren.app.UnreadBadgeCounter;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.AppNavigator;
import lorriren.util.rx.dialog.RxDialogs;

public final class MinePresenter {

    private final MineFragment fragment;
    final MainActivity activity;
    final MediaRepository libDao;
    final UserSettings appState;
    private final SessionState sessionState;
    final LorrirenApi apiService;
    private final FeedbackManager spirit;
    private final UnreadBadgeCounter reddotSpirit;
    private final StreamSpirit syncSpirit;

    public MinePresenter(@NonNull MineFragment fragment) {
        this.fragment = fragment;
        this.activity = (MainActivity) fragment.getActivity();
        // Beans are fetched by string key and cast, so a bean of the wrong type throws
        // ClassCastException here.
        this.appState = (UserSettings) App.getInstance().getBean("app_state");
        this.sessionState = (SessionState) App.getInstance().getBean("session_state");
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.libDao = (MediaRepository) App.getInstance().getBean("lib_dao");
        // The feedback manager is the one dependency taken from its own singleton rather than from
        // the bean registry.
        this.spirit = FeedbackManager.getInstance();
        this.reddotSpirit = (UnreadBadgeCounter) App.getInstance().getBean("reddot_spirit");
        this.syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
    }

    public AccountQuota getCurrentUser() {
        return this.appState.getProfile();
    }

    /**
     * Feedback mode reads and sets the app state's initialized flag rather than a separate field.
     */
    public final boolean isFeedbackMode() {
        return this.appState.isInitialized();
    }

    public final void enterFeedbackMode() {
        this.appState.markInitialized();
    }

    public rx.Observable<Integer> createLibCountObservable() {
        // Cold observable: the count query runs again on each subscription, on the subscriber's
        // scheduler.
        return rx.Observable.create(new LibCountOnSubscribe(this));
    }

    public void openDevelop() {
        // Loads the activity class by name at runtime; if the class is absent, the stack trace is
        // printed and nothing opens.
        try {
            Class cl = Class.forName("lorriren.DevelopActivity");
            Intent intent = new Intent(this.activity, cl);
            this.activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void openChangeLog() {
        // Same reflective launch as openDevelop, for a different class name.
        try {
            Class cl = Class.forName("lorriren.ChangeLogActivity");
            Intent intent = new Intent(this.activity, cl);
            this.activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        // Delegates to the feedback manager's showFeedback with the host activity.
        this.spirit.showFeedback(activity);
    }

    public void enableUpload() {
        if (this.sessionState.isSyncEnabled()) {
            this.syncSpirit.triggerMediaRemove(SyncTrigger.USER_ENABLE_UPLOAD);
        }
    }

    public rx.Observable<AccountQuota> loadProfile() {
        // Runs on io and delivers on the main thread, because ProfileOnSubscribe calls the API
        // synchronously and its subscribers touch views.
        return rx.Observable.create(new ProfileOnSubscribe(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<MediaStats> createStatsObservable() {
        return MediaActions.loadStatistics(libDao, sessionState);
    }

    public void openAlbumSettings() {
        AppNavigator.openMySettings(this.activity);
    }

    public void openPhotoAlbum() {
        // Request code 0 makes MineFragment.onActivityResult reload the profile when the opened
        // screen returns; openVideoAlbum uses the same code.
        AppNavigator.openInvitationForResult(this.fragment, 0);
    }

    public void openVideoAlbum() {
        AppNavigator.openRewardsForResult(this.fragment, 0);
    }

    /**
     * Decision order: with no password, or user type 2, secret media opens directly; otherwise a
     * current unlock opens it, too many failures show the reset dialog, and anything else opens
     * the unlock screen with code 0.
     */
    public void openPhotoPermission() {
        // No password available
        if (!appState.hasPassword()) {
            AppNavigator.openSecretMedia(activity);
        } else if (appState.getUserType() == 2) {
            AppNavigator.openSecretMedia(activity);
        } else {
            // Unlocked temporary
            if (sessionState.isPasswordStateUnlock()) {
                AppNavigator.openSecretMedia(activity);
            } else if (sessionState.isPasswordUnlockOverflowed()) {
                showPasswordForgotDialog();
            } else {
                AppNavigator.openUnlockPassword(activity, 0);
            }
        }
    }

    /**
     * Same decision order as openPhotoPermission, but it opens the secret stream and asks for
     * unlock with code 1.
     */
    public void openPasswordSetting() {
        if (!appState.hasPassword()) {
            AppNavigator.openSecretStream(activity);
        } else if (appState.getUserType() == 2) {
            AppNavigator.openSecretStream(activity);
        } else {
            if (sessionState.isPasswordStateUnlock()) {
                AppNavigator.openSecretStream(activity);
            } else if (sessionState.isPasswordUnlockOverflowed()) {
                showPasswordForgotDialog();
            } else {
                AppNavigator.openUnlockPassword(activity, 1);
            }
        }
    }

    public void openAbout() {
        AppNavigator.openClean(activity);
    }

    public void openFeedback() {
        AppNavigator.openCleanDuplicate(activity);
    }

    public void showPasswordForgotDialog() {
        // The dialog text is formatted with 5 as its argument.
        String title = activity.getString(R.string.password_forgot_content, 5);
        String buttonLeft = activity.getString(R.string.password_retry_later);
        String buttonRight = activity.getString(R.string.password_retrieve);

        // RxDialogs.choose emits the user's choice as a Boolean, delivered on the main thread;
        // PasswordResetAction opens the guide only on true.
        RxDialogs.choose(activity, title, buttonLeft, buttonRight).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PasswordResetAction(this));
    }

    /**
     * The badge streams come from the shared counter: unreadStreams feeds the new-friends dot,
     * unreadComments the reward point, and unreadFriends the red dot.
     */
    public rx.Observable<Integer> getNewFriendsDot() {
        return this.reddotSpirit.unreadStreams;
    }

    public rx.Observable<Integer> getRewardPointDot() {
        return this.reddotSpirit.unreadComments;
    }

    public rx.Observable<Integer> getRedDot() {
        return this.reddotSpirit.unreadFriends;
    }

    public rx.Observable<AccountQuota> getProfileObservable() {
        // Profile changes from the app state's subject move to the main thread because
        // ProfileUpdateAction touches views.
        return this.appState.getProfileSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
