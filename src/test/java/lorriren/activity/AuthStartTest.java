package lorriren.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import lorriren.App;
import lorriren.SyncService;
import lorriren.WakeUpReceiver;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.ui.dialog.TipDialog;

import server.Releases;

@RunWith(RobolectricTestRunner.class)
public class AuthStartTest extends ServerTest {

    @Test
    public void launcherSendsTheUserToSignInInitOrMain() {
        UserSettings appState = App.getInstance().getBean("app_state");
        appState.setVideoSplash(false);
        assertEquals(AuthActivity.class.getName(), launch());
        Accounts.signIn("+8615000000011", "secret-pass");
        assertEquals(InitActivity.class.getName(), launch());
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void videoSplashPlaysTheSplashFileAndGoesOnWhenItEnds() {
        Accounts.signIn("+8615000000012", "secret-pass");
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        Intent intent = new Intent(App.getInstance(), VideoSplashActivity.class).putExtra("force", true);
        Activity splash = Robolectric.buildActivity(VideoSplashActivity.class, intent).setup().get();
        VideoView video = (VideoView) splash.findViewById(R.id.video);
        awaitTrue(() -> shadowOf(video).getVideoPath() != null);
        assertEquals(new File(splash.getCacheDir(), "splash-android.mp4").getAbsolutePath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainStartsSyncAndTheHourlyAlarmAndOffersANewerBuild() throws Exception {
        byte[] apk = "apk of build 1200".getBytes("UTF-8");
        Releases.offer(1200, "Version 1.2", "Faster sync", true, apk);
        Accounts.signIn("+8615000000014", "secret-pass");
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] syncStarted = {false};
        awaitTrue(() -> syncStarted[0] |= started(SyncService.class));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(3600000L, alarm.interval);
        Intent wakeUp = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(WakeUpReceiver.class.getName(), wakeUp.getComponent().getClassName());
        assertEquals("lorriren.intent.action.ALARM", wakeUp.getAction());

        awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        TipDialog offer = (TipDialog) ShadowDialog.getLatestDialog();
        assertEquals("Version 1.2", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        offer.findViewById(R.id.btn_positive).performClick();
        Intent[] install = {null};
        awaitTrue(() -> (install[0] = install[0] != null ? install[0] : installIntent(main)) != null);
        Uri file = install[0].getData();
        assertArrayEquals(apk, Files.readAllBytes(new File(file.getPath()).toPath()));
    }

    private static boolean started(Class<?> service) {
        for (Intent started = shadowOf(App.getInstance()).getNextStartedService(); started != null;
                started = shadowOf(App.getInstance()).getNextStartedService()) {
            if (service.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static Intent installIntent(Activity main) {
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null;
                started = shadowOf(main).getNextStartedActivity()) {
            if ("application/vnd.android.package-archive".equals(started.getType())) {
                return started;
            }
        }
        return null;
    }

    private static String launch() {
        Intent launch = App.getInstance().getPackageManager().getLaunchIntentForPackage(App.getInstance().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
