package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class SecretPasswordTest extends ServerTest {

    @Test
    public void aPasswordTypedTwiceIsSavedAndUnlocksTheSecretAlbumFromMine() {
        Accounts.signIn("1900000001", "secret19");
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(set, "2580");
        type(set, "2580");
        assertTrue(await(set::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // the server keeps the code in the form the app checks it: md5(md5(uid) + md5(code))
        LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
        String uid = String.valueOf(api.getSelfProfile().data.id);
        assertEquals(solid.util.Crypto.hash(solid.util.Crypto.hash(uid) + solid.util.Crypto.hash("2580")),
                api.getSelfProfile().data.secretDigitEnc);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabMine.performClick();
        main.findViewById(R.id.secret_media).performClick();
        Intent unlockIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(UnlockPasswordActivity.class.getName(), unlockIntent.getComponent().getClassName());
        UnlockPasswordActivity unlock = Robolectric.buildActivity(UnlockPasswordActivity.class, unlockIntent).setup().get();
        type(unlock, "2580");
        assertTrue(await(unlock::isFinishing));
        assertEquals(SecretMediaActivity.class.getName(),
                shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((SessionState) App.getInstance().getBean("session_state")).isPasswordStateUnlock());
    }

    @Test
    public void aMismatchIsRefusedAndFiveWrongCodesLockOutUntilTheForgotPath() {
        Accounts.signIn("1900000002", "secret19");
        UserSettings appState = (UserSettings) App.getInstance().getBean("app_state");
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(set, "1111");
        type(set, "2222");
        assertEquals(set.getString(R.string.password_not_match),
                ((TextView) set.findViewById(R.id.tv_set_password_info)).getText().toString());
        assertFalse(set.isFinishing());
        assertFalse(appState.hasPassword());
        type(set, "1234");
        type(set, "1234");
        assertTrue(await(appState::hasPassword));

        Intent intent = new Intent(set, UnlockPasswordActivity.class).putExtra("type", 1);
        UnlockPasswordActivity unlock = Robolectric.buildActivity(UnlockPasswordActivity.class, intent).setup().get();
        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        for (int i = 1; i <= 4; i++) {
            type(unlock, "4321");
            int tries = i;
            assertTrue(await(() -> unlock.failedAttempts == tries));
        }
        assertEquals(unlock.getString(R.string.password_wrong),
                ((TextView) unlock.findViewById(R.id.tv_set_password_info)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(session.isPasswordUnlockOverflowed());

        type(unlock, "4321");
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null));
        assertTrue(session.isPasswordUnlockOverflowed());
        assertFalse(session.isPasswordStateUnlock());
        // "retrieve" opens the forgot-password guide and leaves the screen
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(unlock::isFinishing));
        assertEquals(Intent.ACTION_VIEW, shadowOf(unlock).getNextStartedActivity().getAction());
    }

    @Test
    public void inAppVerificationModeTheLaunchAndEachReturnToTheFrontAskForThePassword() {
        Accounts.signIn("1900000003", "secret19");
        UserSettings appState = (UserSettings) App.getInstance().getBean("app_state");
        ActivityController<SetPasswordActivity> set = Robolectric.buildActivity(SetPasswordActivity.class).setup();
        type(set.get(), "1357");
        type(set.get(), "1357");
        assertTrue(await(appState::hasPassword));
        set.pause().stop().destroy();

        // the other modes ask nothing when the app comes to the front
        ActivityController<SecretSettingActivity> settings = Robolectric.buildActivity(SecretSettingActivity.class).setup();
        assertNull(unlockAsked());
        settings.get().findViewById(R.id.app_verification_item).performClick();
        assertTrue(await(() -> appState.getUserType() == 2));
        settings.pause().stop().destroy();
        unlockAsked();

        Intent launch = App.getInstance().getPackageManager().getLaunchIntentForPackage(App.getInstance().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent asked = unlockAsked();
        assertEquals(2, asked.getIntExtra("type", 0));
        ActivityController<UnlockPasswordActivity> unlocking = Robolectric.buildActivity(UnlockPasswordActivity.class, asked).setup();
        UnlockPasswordActivity unlock = unlocking.get();
        type(unlock, "7531");
        assertTrue(await(() -> unlock.failedAttempts == 1));
        assertFalse(unlock.isFinishing());
        type(unlock, "1357");
        assertTrue(await(unlock::isFinishing));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        splash.pause().stop().destroy();
        unlocking.pause().stop().destroy();
        main.pause().stop();
        main.start().resume();
        assertEquals(2, unlockAsked().getIntExtra("type", 0));
    }

    /** The last unlock screen the app started since the previous call, or null. */
    private static Intent unlockAsked() {
        settle();
        Intent asked = null;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (UnlockPasswordActivity.class.getName().equals(started.getComponent().getClassName())) {
                asked = started;
            }
        }
        return asked;
    }

    static void type(Activity activity, String digits) {
        int[] keys = {R.id.tv_password_0, R.id.tv_password_1, R.id.tv_password_2, R.id.tv_password_3,
                R.id.tv_password_4, R.id.tv_password_5, R.id.tv_password_6, R.id.tv_password_7,
                R.id.tv_password_8, R.id.tv_password_9};
        for (char c : digits.toCharArray()) {
            activity.findViewById(keys[c - '0']).performClick();
        }
        // the set-password screen clears its keypad when the slide to the second entry ends
        settle();
    }
}
