/*
 * Runs the splash video screen and decides where the app goes next. The constructor binds the
 * views and computes a cache file path for the video. start attaches the skip listener and runs
 * VideoCopyTask on the io scheduler, with VideoPrepareCallback on the main thread. skip and
 * navigateNext pick the next screen from the access token and session state.
 */
package lorriren.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.util.AppNavigator;

import java.io.File;

public final class VideoSplashPresenter {

    @Bind(R.id.video)
    VideoView videoView;
    @Bind(R.id.skip)
    View skipBtn;
    Activity activity;
    private SessionState session;
    private UserSettings appState;
    final String splashPath;

    public VideoSplashPresenter(Activity activity) {
        this.activity = activity;
        appState = (UserSettings) App.getInstance().getBean("app_state");
        session = (SessionState) App.getInstance().findBean("session_state");
        ButterKnife.bind(this, activity);
        // Yields the activity's cache directory path followed by /splash-android.mp4.
        splashPath = String.format("%s%s%s",
                activity.getCacheDir().getAbsolutePath(), File.separator, "splash-android.mp4");
    }

    public void start() {
        bindListeners();
    }

    public static void navigateNext(Context context, UserSettings appState, SessionState session) {
        // No token or no session opens auth. An init phase other than 100 opens init. Otherwise
        // the main tab opens.
        if (!appState.hasAccessToken() || session == null) {
            AppNavigator.openAuth(context, false);
        } else if (session.getInitPhase() != 100) {
            AppNavigator.openInit(context);
        } else {
            AppNavigator.openMainTab(context);
        }
    }

    /**
     * Playback stops before navigating, and the activity is finished afterwards.
     */
    public void skip() {
        videoView.stopPlayback();

        navigateNext(activity, appState, session);

        activity.finish();
    }

    private void bindListeners() {
        skipBtn.setOnClickListener(new VideoClickListener(this));

        rx.Observable.create(new VideoCopyTask(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VideoPrepareCallback(this));
    }
}
