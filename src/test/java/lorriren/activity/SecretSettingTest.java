package lorriren.activity;

import static lorriren.activity.SecretPasswordTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lorriren.App;
import lorriren.model.UserSettings;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class SecretSettingTest extends ServerTest {

    @Test
    public void theSettingsChangeTheModeOfferAResetAndTurnThePasswordOff() {
        Accounts.signIn("1900000301", "secret19");
        LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
        UserSettings appState = (UserSettings) App.getInstance().getBean("app_state");
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(set, "1234");
        type(set, "1234");
        assertTrue(await(appState::hasPassword));

        SecretSettingActivity settings = Robolectric.buildActivity(SecretSettingActivity.class).setup().get();
        CompoundButton switcher = settings.findViewById(R.id.secret_password_switcher);
        assertTrue(switcher.isChecked());
        settings.findViewById(R.id.app_verification_item).performClick();
        View appMode = settings.findViewById(R.id.iv_app_verification_icon);
        assertTrue(await(() -> appMode.getVisibility() == View.VISIBLE));
        assertEquals(2, appState.getUserType());
        assertEquals(2, api.getSelfProfile().data.secretType);

        settings.findViewById(R.id.change_password_item).performClick();
        Intent change = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(SetPasswordActivity.class.getName(), change.getComponent().getClassName());
        settings.findViewById(R.id.forgot_password_item).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());

        // turning off asks first: cancel keeps the password, confirm clears it on the server
        switcher.setChecked(false);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(switcher.isChecked());
        switcher.setChecked(false);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(await(() -> !appState.hasPassword()));
        assertNull(api.getSelfProfile().data.secretDigitEnc);
        awaitTrue(() -> settings.findViewById(R.id.verification_part).getVisibility() == View.INVISIBLE);
        assertFalse(switcher.isChecked());
    }
}
