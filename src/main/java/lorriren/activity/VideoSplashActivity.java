/*
 * Shows a full-screen video splash through VideoSplashPresenter, or skips it at once. It plays
 * when the user setting enables the splash or the caller passes force as true through start;
 * otherwise the presenter skips straight away. Back also skips and finishes, and onDestroy turns
 * the setting off, so later launches skip unless forced again.
 */
package lorriren.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.ui.presenter.VideoSplashPresenter;
import lorriren.util.BaseActivity;

public class VideoSplashActivity extends BaseActivity {
    private VideoSplashPresenter presenter;
    private UserSettings appState;

    public static void start(Context activity, boolean forceShow) {
        Intent intent = new Intent(activity, VideoSplashActivity.class);
        intent.putExtra("force", forceShow);
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    public static boolean shouldShow(UserSettings appState) {
        return appState.isVideoSplashEnabled();
    }

    @Override
    public void onBackPressed() {
        presenter.skip();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_splash);
        appState = (UserSettings) App.getInstance().getBean("app_state");
        presenter = new VideoSplashPresenter(this);
        // Skipping needs both a disabled setting and a missing or false force extra.
        if (!appState.isVideoSplashEnabled() &&
                !getIntent().getBooleanExtra("force", false)) {
            presenter.skip();
        } else {
            // System UI flags are set only from API 16, and the flag value is picked by API level.
            if (Build.VERSION.SDK_INT >= 16) {
                // full screen with hidden navigation, sticky immersive on API 19+
                int uiOptions = (Build.VERSION.SDK_INT >= 19) ? 4870 : 774;
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
            presenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including a skipped run or a rotation, so the next start
        // without force skips.
        appState.setVideoSplash(false);
    }
}
