package lorriren.activity;

import static lorriren.activity.MineViews.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.MineState;
import server.Releases;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineSettingTest extends ServerTest {

    private static SettingActivity openSettings() {
        return open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    private static String clickTo(SettingActivity settings, int row) {
        settings.findViewById(row).performClick();
        settle();
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsSwitchSyncOnTheServerOpenTheirPagesAndLogOut() {
        String token = Accounts.signIn("2000002001", "secret1").token;
        SettingActivity settings = openSettings();

        settings.findViewById(R.id.sync_in_mobile_check).performClick();
        assertTrue(await(() -> Integer.valueOf(1).equals(MineState.settings("2000002001").get("cellular_backup"))));
        settings.findViewById(R.id.sync_check).performClick();
        assertTrue(await(() -> Integer.valueOf(1).equals(MineState.settings("2000002001").get("auto_backup"))));
        settings.findViewById(R.id.sync_check).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(((SwitchCompat) settings.findViewById(R.id.sync_check)).isChecked());
        settings.findViewById(R.id.sync_check).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(() -> Integer.valueOf(0).equals(MineState.settings("2000002001").get("auto_backup"))));

        assertEquals(AccountSettingActivity.class.getName(), clickTo(settings, R.id.account_security_item));
        assertEquals(SecretSettingActivity.class.getName(), clickTo(settings, R.id.secret_password_item));
        assertEquals(DirSettingActivity.class.getName(), clickTo(settings, R.id.dir_item));

        settings.findViewById(R.id.about_item).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        WebActivity web = open(WebActivity.class, about);
        assertEquals("https://gallery.example/about.html?v=1.1.2", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        Map<String, String> headers = shadowOf((WebView) web.findViewById(R.id.webview)).getLastAdditionalHttpHeaders();
        assertEquals("Bearer " + token, headers.get("Authorization"));
        assertEquals("1", headers.get("X-Locked"));
        // a page on another host gets no token
        WebActivity other = open(WebActivity.class, new Intent(settings, WebActivity.class).setData(Uri.parse("https://elsewhere.example/")));
        assertNull(shadowOf((WebView) other.findViewById(R.id.webview)).getLastAdditionalHttpHeaders().get("Authorization"));
        // a page with no address closes
        assertTrue(open(WebActivity.class, new Intent(settings, WebActivity.class)).isFinishing());

        settings.findViewById(R.id.logout_item).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // the server's logout runs in the background and may leave after the token is gone; the device's session ends
        assertTrue(TextUtils.isEmpty(((UserSettings) App.getInstance().getBean("app_state")).getAccessToken()));
        assertEquals(null, App.getInstance().findBean("session_state"));
        assertEquals(AuthActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOpensTheOfferedBuildOrSaysThereIsNone() {
        Accounts.signIn("2000002101", "secret1");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.check_update_item).performClick();
        assertTrue(await(() -> settings.getString(R.string.no_update).equals(ShadowToast.getTextOfLatestToast())));

        Releases.offer(99999, "New", "Faster", false, new byte[]{1});
        settings.findViewById(R.id.check_update_item).performClick();
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/app/99999.apk"));
    }
}
