/*
 * Hosts the four-tab main screen: a pager driven by the tab bar, red-dot badges, an upgrade
 * prompt, and the start of background sync. onCreate binds the views and calls setUpTabs. That
 * method creates the MainDataManager, routes its observables into pointSubscriptions, starts its
 * loader, and builds the disabled pager. Helper classes such as TabClickListener,
 * MainStateSubscriber and TipSubscriber are given this activity as their context. Resume and pause
 * are forwarded to the current page. onDestroy unsubscribes, releases the manager and resets the
 * shared static section list.
 */
package lorriren.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.SyncService;
import lorriren.WakeUpReceiver;
import lorriren.app.ClosableActivity;
import lorriren.app.DownloadManager;
import lorriren.app.TaskManager;
import lorriren.model.data.Media;
import lorriren.model.data.Option;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.Subscriptions;
import lorriren.ui.dialog.ConfirmDialog;
import lorriren.ui.dialog.TipDialog;
import lorriren.ui.section.SectionList;
import lorriren.ui.main.MainDataManager;
import lorriren.ui.main.MineFragment;
import lorriren.ui.main.StreamListFragment;
import lorriren.ui.main.TabLibFragment;
import lorriren.ui.widget.RedDotView;
import lorriren.ui.widget.ViewPager;
import lorriren.util.FileUtils;
import rx.functions.Action1;
import solid.e.Logger;
import solid.e.ToastUtils;

/**
 * 资源库、相册、搜索、我的
 */
public class MainActivity extends BaseGlideActivity implements ClosableActivity {

    public static boolean debugFlag;
    /**
     * A static shared across the process. onDestroy puts back an empty list, so a destroyed
     * screen's sections do not stay reachable through it.
     */
    public static SectionList<Media> sPhotoSubject = SectionList.empty();

    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tab_lib)
    View tabLib;
    @Bind(R.id.tab_stream)
    View tabStream;
    @Bind(R.id.tab_search)
    View tabSearch;
    @Bind(R.id.tab_mine)
    View tabMine;
    @Bind(R.id.mine_point)
    RedDotView minePoint;
    @Bind(R.id.stream_point)
    RedDotView streamPoint;
    @Bind(R.id.suggestion_point)
    RedDotView suggestionPoint;

    /**
     * tabs holds tabLib, tabStream, tabSearch, tabMine in that order, and this order is also the
     * pager page index that selectTab uses.
     */
    View currentTab;
    View[] tabs;

    private MainPagerAdapter pagerAdapter;

    MainDataManager mainPresenter;

    TabLibFragment libraryPresenter;
    StreamListFragment streamPresenter;
    MineFragment searchPresenter;
    SuggestionFragment minePresenter;

    /**
     * Kept so that a second back press can cancel the hint that is still showing.
     */
    private Toast backToast;

    // a second back press within two seconds leaves the screen
    private long lastBackPressTime = System.currentTimeMillis() - 2000L;

    /**
     * The first back press, or one coming more than 2000 ms after the last hint, shows the hint
     * and consumes the key. Example: presses at 10000 and 11500 ms. The first shows the toast. The
     * second sees a 1500 ms gap, cancels the toast and falls through to the default handling.
     * Other keys go straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime > 2000L) {
                lastBackPressTime = now;
                backToast = Toast.makeText(this, getString(R.string.toast_back_key), Toast.LENGTH_SHORT);
                backToast.show();
                return true;
            } else {
                backToast.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Valid only after setUpTabs has created mainPresenter during onCreate.
     */
    public TaskManager getLibraryLoader() {
        return mainPresenter.getLoaderManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs the milliseconds between the App's recorded startTime and the creation of this
        // screen.
        Logger.d("TimeLogger", "MainActivity: " + (System.currentTimeMillis() - App.getInstance().startTime));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The views must be bound before setUpTabs, because it reads the pager, the tabs and the
        // red dots.
        ButterKnife.bind(this);
        setUpTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume subscribes again to the cloud-directory tips and the sync hint. These
        // subscriptions are made directly on the observables, not through pointSubscriptions.
        observeUnread();
        observeSyncState();
        // pagerAdapter is created in onCreate, so it exists by the time either lifecycle call
        // forwards to the current page.
        pagerAdapter.resumeCurrentPage();
    }

    @Override
    protected void onPause() {
        pagerAdapter.pauseCurrentPage();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the red-dot and upgrade subscriptions before the manager is released and the
        // static list is reset.
        pointSubscriptions.unsubscribeAll();
        mainPresenter.release();
        sPhotoSubject = SectionList.empty();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 0: RESULT_OK refreshes the library tab's inner fragment when both the
        // tab and the fragment exist, and result code 2 shows the password-set failure toast. Any
        // other combination is ignored.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (libraryPresenter != null && libraryPresenter.getLibFragment() != null) {
                    libraryPresenter.getLibFragment().refresh();
                }
            } else if (resultCode == 2) {
                ToastUtils.showToast(MainActivity.this, R.string.password_set_fail);
            }
        }
    }

    /**
     * Uses the same action, request code 0 and FLAG_UPDATE_CURRENT each time, so the PendingIntent
     * matches the earlier one and the new alarm replaces the old one instead of adding another.
     * RTC does not wake the device, so a due alarm is delivered the next time the device is awake.
     */
    private void scheduleWakeUp() {
        Intent alarmIntent = new Intent(this, WakeUpReceiver.class);
        alarmIntent.setAction("lorriren.intent.action.ALARM");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // first wake-up in one hour, then roughly every hour
        long triggerAt = System.currentTimeMillis() + 3600000L;

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setInexactRepeating(
                AlarmManager.RTC, triggerAt, 3600000L, pendingIntent);
    }

    /**
     * Gathers the subscriptions made in setUpTabs so that onDestroy can cancel them together.
     */
    private Subscriptions pointSubscriptions = new Subscriptions();

    /**
     * Order matters here. The manager must exist before its observables are subscribed and its
     * loader is started. tabs must be filled before the offscreen limit and the click listeners
     * use it.
     */
    private void setUpTabs() {

        mainPresenter = new MainDataManager(this);

        // Each dot's action receives its observable's values: streamPoint from getRedDotCount,
        // minePoint from getRedDotStream, suggestionPoint from getRedDotAlbum. App state info goes
        // to the upgrade subscriber.
        pointSubscriptions.subscribe(mainPresenter.getRedDotCount(), streamPoint.getAction());
        pointSubscriptions.subscribe(mainPresenter.getRedDotStream(), minePoint.getAction());
        pointSubscriptions.subscribe(mainPresenter.getRedDotAlbum(), suggestionPoint.getAction());
        pointSubscriptions.subscribe(mainPresenter.getAppStateInfo(), createUpgradeSubscriber());

        mainPresenter.getLoaderManager().start(4096);

        tabs = new View[] {tabLib, tabStream, tabSearch, tabMine};
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager.setEnabled(false);
        // tabs.length - 1 = 3 asks the pager to keep three pages beside the current one, which is
        // every other page of the four.
        viewPager.setOffscreenPageLimit(tabs.length - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));

        setTabClickListener(tabLib);
        setTabClickListener(tabStream);
        setTabClickListener(tabSearch);
        setTabClickListener(tabMine);

        // Starts on the library tab at page 0, matching index 0 in tabs.
        currentTab = tabLib;
        updateTabStyle(tabLib, true);
        viewPager.setCurrentItem(0);

        MainDataManager.runWhenInitialized(new MainRefreshCallback(this));

        pointSubscriptions.subscribe(mainPresenter.getRedDotCount(), streamPoint.getAction());
        pointSubscriptions.subscribe(mainPresenter.getRedDotStream(), minePoint.getAction());
        pointSubscriptions.subscribe(mainPresenter.getRedDotAlbum(), suggestionPoint.getAction());
        pointSubscriptions.subscribe(mainPresenter.getAppStateInfo(), createUpgradeSubscriber());
    }

    /**
     * Subscribes MediaListAction on the loader, starts SyncService and arms the hourly alarm. A
     * repeat call replaces the alarm rather than stacking a second one.
     */
    final void startSync() {
        getLibraryLoader().subscribe(12289,
                new MediaListAction(this));

        startService(new Intent(this, SyncService.class));
        scheduleWakeUp();
    }

    private void setTabClickListener(View tab) {
        tab.setOnClickListener(new TabClickListener(this));
    }

    /**
     * Does nothing when animationEffect is false. Otherwise it switches the pager to the tab's
     * index in tabs; for example, tabSearch gives page 2. A view that is not in tabs throws
     * IllegalStateException. Neither currentTab nor the tab styles change here.
     */
    final void selectTab(View tab, boolean animationEffect) {
        if (!animationEffect) {
            return;
        }

        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == tab) {
                viewPager.switchPage(i, false);
                return;
            }
        }

        throw new IllegalStateException("Unknown id: " + tab);
    }

    /**
     * Finds the label and the icon inside the tab by string tags taken from resources, so each tab
     * layout needs a TextView and an ImageView carrying those tags. The tab id picks the pressed
     * or normal drawable, and any other id throws.
     */
    final void updateTabStyle(View tab, boolean checked) {
        TextView textView = (TextView) tab.findViewWithTag(getResources().getString(R.string.tab_tag_text));
        textView.setTextColor(getResources().getColor(checked ? R.color.color2 : R.color.font3));

        ImageView imageView = (ImageView) tab.findViewWithTag(getResources().getString(R.string.tab_tag_image));
        int id = tab.getId();
        if (id == R.id.tab_lib) {
            imageView.setImageResource(checked ? R.drawable.image_bar_pressed : R.drawable.image_bar_normal);
        } else if (id == R.id.tab_stream) {
            imageView.setImageResource(checked ? R.drawable.photoalbum_bar_pressed : R.drawable.photoalbum_bar_normal);
        } else if (id == R.id.tab_search) {
            imageView.setImageResource(checked ? R.drawable.search_bar_pressed : R.drawable.search_bar_normal);
        } else if (id == R.id.tab_mine) {
            imageView.setImageResource(checked ? R.drawable.people_bar_pressed : R.drawable.people_bar_normal);
        } else {
            throw new IllegalStateException("Unknown id: " + tab);
        }
    }

    private void observeUnread() {
        mainPresenter.getCloudDir().subscribe(new TipSubscriber(this));
    }

    /**
     * Both dialog paths set this flag, so the upgrade prompt appears at most once while this
     * activity lives.
     */
    boolean upgradeShown = false;

    /**
     * An active option gets a TipDialog that cannot be cancelled by back or an outside touch and
     * sets only an upgrade button. Otherwise a cancellable ConfirmDialog offers upgrade-now and
     * later buttons. option.key becomes the title and option.label the description.
     */
    void showUpgradeDialog(@NonNull Option option) {
        if (upgradeShown) {
            return;
        }

        upgradeShown = true;
        if (option.isActive()) {
            final TipDialog dialog = new TipDialog(this);
            dialog.setIconRes(R.drawable.img_update)
                    .setTitleText(option.key)
                    .setDescription(option.label)
                    .setPositiveTextRes(R.string.upgrade_now)
                    .setListener(new TipDialogListener(this, dialog, option));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setImageRes(R.drawable.img_update)
                    .setTitleText(option.key)
                    .setDescription(option.label)
                    .setPositiveRes(R.string.upgrade_now)
                    .setNegativeRes(R.string.upgrade_later)
                    .setCallback(new ConfirmDialogListener(this, dialog, option));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Builds a non-cancellable horizontal progress dialog with a maximum of 100 and hands it to
     * DownloadListener without showing it here. The file named after option.icon is downloaded
     * into the cache directory. Setting upgradeShown stops any later upgrade prompt.
     */
    final void showDownloadDialog(@NonNull Option option) {
        upgradeShown = true;
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setIndeterminate(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMax(100);

        DownloadManager downloadManager = DownloadManager.getInstance(getApplicationContext());
        String destDir = FileUtils.getCacheDirPath();
        String fileName = FileUtils.getFileName(option.icon);
        downloadManager.enqueueDownload(option.icon, destDir, fileName, new DownloadListener(this, dialog), false);
    }

    private Action1<Option> createUpgradeSubscriber() {
        return new MainStateSubscriber(this);
    }

    private void observeSyncState() {
        mainPresenter.getHint().subscribe(new HintDialogAction(this));
    }
}
