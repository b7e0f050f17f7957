/*
 * Drives the personal page: it binds the page's views, fills in the account's name, avatar,
 * storage usage and feedback text from an AccountQuota, and shows or hides counters for local
 * cleanup and duplicates. The constructor must bind views before bindItemClicks runs, because that
 * method attaches click listeners to the bound fields and sets a random slogan. Callers push data
 * in through the show methods and setDevelopVisible, while the public PublishSubject fields are
 * created with each screen. The context taken from the page is shared by the avatar loader, the
 * slogan lookup and the backup text formatting.
 */
package lorriren.ui.main;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.MediaStats;
import lorriren.model.UserSettings;
import lorriren.model.data.AccountQuota;
import lorriren.ui.BaseScreen;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.loader.SizeFormatter;
import lorriren.ui.widget.RedDotView;
import lorriren.util.AppNavigator;

import java.util.Random;

import solid.e.Logger;

final public class MineScreen extends BaseScreen {
    private static final String TAG = MineScreen.class.getSimpleName();
    /**
     * Context of the page view, used by the avatar loader and for resource lookups in pickSlogan
     * and formatBackupText.
     */
    final Context context;
    @Bind(R.id.avatar_item)
    View avatarItem;
    @Bind(R.id.avatar)
    ImageView avatarView;
    @Bind(R.id.name)
    TextView nameTextView;
    @Bind(R.id.volume_info)
    TextView volumnInfoTextView;
    @Bind(R.id.invite_item)
    View inviteItem;
    @Bind(R.id.achievement_item)
    View achievementsItem;
    @Bind(R.id.secret_media)
    View secretMediaItem;
    @Bind(R.id.secret_stream)
    View secretStreamItem;
    @Bind(R.id.friends_item)
    View friendsItem;
    @Bind(R.id.setting_item)
    View settingItem;
    @Bind(R.id.develop_section)
    View developSection;
    @Bind(R.id.change_log_item)
    View changeLogItem;
    @Bind(R.id.develop_item)
    View developItem;
    @Bind(R.id.feedback_item)
    View feedbackItem;
    @Bind(R.id.tv_feedback_info)
    TextView tvFeedbackInfo;
    @Bind(R.id.slogan)
    TextView sloganView;
    @Bind(R.id.recycler_item)
    View recyclerItem;
    @Bind(R.id.clean_local_item)
    View cleanLocalItem;
    @Bind(R.id.clean_local_info)
    TextView cleanLocalInfoView;
    @Bind(R.id.clean_duplicate_item)
    View cleanDuplicateItem;
    @Bind(R.id.clean_duplicate_info)
    TextView cleanDuplicateInfoView;
    @Bind(R.id.volume_progress)
    ProgressBar volumeProgress;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.apply_number)
    public RedDotView newFriendsDot;
    @Bind(R.id.reward_point)
    public RedDotView rewardPoint;
    /**
     * Each subject is created together with the screen, and nothing in this class reassigns it.
     */
    public rx.subjects.PublishSubject<View> avatarClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> refreshEvents = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> feedbackClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> inviteClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> achievementClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> secretMediaClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> secretStreamClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> friendsClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Integer> cleanDuplicateCount = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> settingClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<View> sloganClicks = rx.subjects.PublishSubject.create();
    private final Activity activity;
    private AvatarLoader avatarLoader;
    private UserSettings appState;


    /**
     * Order matters: context is read before the avatar loader is built, and ButterKnife.bind must
     * fill the fields before bindItemClicks touches them, or the listener calls would hit null
     * views. appState is fetched from the app-wide bean registry under the key app_state and cast
     * to UserSettings.
     */
    public MineScreen(@NonNull Activity activity, @NonNull View page) {
        this.activity = activity;
        this.context = page.getContext();
        this.avatarLoader = new AvatarLoader(context);
        this.appState = (UserSettings) App.getInstance().getBean("app_state");
        ButterKnife.bind(this, page);
        bindItemClicks();
    }

    @OnClick(R.id.like_media)
    public void onLikeMediaClicked() {
        AppNavigator.openLikedMedias(activity);
    }

    /**
     * A null profile is logged and ignored, so the previous name, avatar and usage stay on screen.
     */
    public void showProfile(AccountQuota profile) {
        if (profile == null) {
            Logger.e(TAG, "profile is null");
            return;
        }

        nameTextView.setText(profile.getDisplayName());

        avatarLoader.loadUserAvatar(profile, avatarView, 1);

        // Usage is formatted as a size and quota as gigabytes, joined by a slash. The progress
        // value is usage as a percentage of quota, computed in float and truncated by the int
        // cast: usage 600 of quota 1000 gives 60, and 30 of 1000 gives 3, which is then raised to
        // 5.
        volumnInfoTextView.setText(String.format("%s / %s", SizeFormatter.formatSize(profile.usage), SizeFormatter.formatGigabytes(profile.quota)));
        // at least 5 percent so the bar stays visible for small usage
        volumeProgress.setProgress(Math.max(5, (int) ((float) (100L * profile.usage) / profile.quota)));

        // Feedback text is set only when it is non-empty, so an empty value leaves whatever the
        // view already shows.
        String suggestionModel = appState.getFeedbackInfo();
        if (!TextUtils.isEmpty(suggestionModel)) {
            tvFeedbackInfo.setText(suggestionModel);
        }
    }


    /**
     * Overwrites the usage text that showProfile set. Because it passes a total size of 0,
     * formatBackupText returns only the photo count, and the size branches are never reached from
     * here.
     */
    public void showBackupCount(int count) {
        volumnInfoTextView.setText(formatBackupText(count, 0));
    }

    /**
     * The size label appears only when stats.favorite is true and the total size is positive;
     * otherwise GONE removes it from the layout.
     */
    public void showLocalCleanInfo(MediaStats stats) {
        if (stats.favorite && stats.totalSize > 0) {
            cleanLocalInfoView.setVisibility(View.VISIBLE);
            cleanLocalInfoView.setText(SizeFormatter.formatSize(stats.totalSize));
        } else {
            cleanLocalInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts of zero or less hide the label; a positive count is shown as its plain decimal
     * number.
     */
    public void showDuplicateCount(int count) {
        if (count > 0) {
            cleanDuplicateInfoView.setVisibility(View.VISIBLE);
            cleanDuplicateInfoView.setText(String.valueOf(count));
        } else {
            cleanDuplicateInfoView.setVisibility(View.GONE);
        }
    }


    /**
     * Showing the section attaches new listeners to the change-log and develop items, replacing
     * any set by an earlier call. Hiding the section leaves those listeners on the hidden views.
     */
    public void setDevelopVisible(boolean visible) {
        if (visible) {
            developSection.setVisibility(View.VISIBLE);
            changeLogItem.setOnClickListener(new ProfileClickListener(this));
            developItem.setOnClickListener(new DiscoverClickListener(this));
        } else {
            developSection.setVisibility(View.GONE);
        }

    }

    /**
     * Each item gets its own listener object constructed with this screen. The slogan is picked
     * once here and stays until a new screen is built.
     */
    private void bindItemClicks() {
        avatarItem.setOnClickListener(new FriendsClickListener(this));
        feedbackItem.setOnClickListener(new LoginClickListener(this));
        inviteItem.setOnClickListener(new ProfileEditClickListener(this));
        achievementsItem.setOnClickListener(new CollectionClickListener(this));
        secretMediaItem.setOnClickListener(new NotificationClickListener(this));
        secretStreamItem.setOnClickListener(new PhoneClickListener(this));
        sloganView.setText(pickSlogan());
        sloganView.setOnClickListener(new ClickCounterListener(this));
        friendsItem.setOnClickListener(new HelpClickListener(this));
        settingItem.setOnClickListener(new PrivacyClickListener(this));
        recyclerItem.setOnClickListener(new ThemeClickListener(this));
        cleanLocalItem.setOnClickListener(new SyncClickListener(this));
        cleanDuplicateItem.setOnClickListener(new BackupClickListener(this));
    }

    /**
     * Picks one entry at random from the setting_slogon string array, using a new Random on each
     * call; an empty array yields an empty string. For a three-entry array, nextInt(3) returns 0,
     * 1 or 2.
     */
    private String pickSlogan() {
        String slogon = "";
        String[] array = context.getResources().getStringArray(R.array.setting_slogon);
        if (array != null && array.length > 0) {
            Random random = new Random();
            slogon = array[random.nextInt(array.length)];
        }
        return slogon;
    }



    /**
     * When totalSize is 0, only the count string is returned. Otherwise the size is given in
     * binary units, using integer division below a gigabyte and one decimal place above it: 1536
     * gives 1K, 5000000 gives 4M and 3221225472 gives 3.0G, with the decimal formatted in the
     * default locale.
     */
    private String formatBackupText(int count, long totalSize) {
        if (totalSize == 0) {
            return context.getString(R.string.backup_photo_count, count);
        } else {
            String size;
            if (totalSize < 1L * 1024) {
                size = totalSize + "B";
            } else if (totalSize < 1L * 1024 * 1024) {
                size = totalSize / 1024 + "K";
            } else if (totalSize < 1L * 1024 * 1024 * 1024) {
                size = totalSize / 1024 / 1024 + "M";
            } else {
                size = String.format("%.1f", totalSize / 1024.0 / 1024.0 / 1024.0) + "G";
            }
            return context.getString(R.string.backup_photo_count, count) + " / " + size;
        }
    }


}
