package lorriren.activity;

import static lorriren.activity.MineViews.open;
import static lorriren.activity.MineViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import lorriren.App;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NUserProfile;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.ui.screen.ProfileScreen;
import server.MineSeeds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineProfileTest extends ServerTest {

    private static LorrirenApi api() {
        return (LorrirenApi) App.getInstance().getBean("api");
    }

    @Test
    public void myProfileShowsMyNameAndStreamsAndOpensAStream() {
        Accounts.signIn("2000000101", "secret1");
        long id = api().createStream("Summer").data.id;

        MyProfileActivity profile = open(MyProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class));
        assertTrue(shows(profile, "Tester"));
        MineViews.clickRow(profile, "Summer");

        Intent stream = shadowOf(profile).getNextStartedActivity();
        assertEquals(StreamActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(id, stream.getLongExtra("stream_id", 0));
    }

    @Test
    public void anotherProfileShowsSharedStreamsAndAddsNamesAndRemovesTheContact() {
        Accounts.signIn("2000000201", "secret1");
        long lin = MineSeeds.user("2000000202", "Lin");
        MineSeeds.join(api().createStream("Hike").data.id, "2000000202");
        api().createStream("Solo");

        ProfileActivity profile = open(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("user_id", lin));
        assertTrue(shows(profile, "Lin"));
        assertTrue(shows(profile, "Hike"));
        assertFalse(shows(profile, "Solo"));

        profile.findViewById(R.id.add_friend).performClick();
        assertTrue(await(() -> api().getUserProfile(lin).data.isContact));
        assertTrue(shows(profile, profile.getString(R.string.been_added)));

        profile.findViewById(R.id.set_label).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // a label wider than 16 cannot be confirmed
        ((EditText) dialog.getCustomView().findViewById(R.id.name_edit)).setText("abcdefghijklmnopq");
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        ((EditText) dialog.getCustomView().findViewById(R.id.name_edit)).setText("Linny");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(shows(profile, "Linny"));
        assertEquals("Linny", api().getUserProfile(lin).data.user.screenName);

        NUserProfile shown = api().getUserProfile(lin).data;
        ((ProfileScreen) profile.screen).mediaSelections.onNext(shown.user.toUser());
        assertTrue(await(() -> !api().getUserProfile(lin).data.isContact));
    }

    @Test
    public void personalInfoChangesNameAndGenderOnTheServer() {
        Accounts.signIn("2000000401", "secret1");
        MySettingActivity info = open(MySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class));
        assertTrue(shows(info, "Tester"));

        info.findViewById(R.id.name_item).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.name_edit)).setText("Ming");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(shows(info, "Ming"));
        assertEquals("Ming", api().getSelfProfile().data.name);

        info.findViewById(R.id.sex_item).performClick();
        choose((MaterialDialog) ShadowDialog.getLatestDialog(), 1);
        assertTrue(shows(info, info.getString(R.string.sex_female)));
        assertEquals(2, api().getSelfProfile().data.gender);

    }

    private static void choose(MaterialDialog dialog, int row) {
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void accountSettingShowsTheMobileAndOpensThePasswordChange() {
        Accounts.signIn("2000000301", "secret1");
        AccountSettingActivity account = open(AccountSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity.class));
        assertTrue(shows(account, "20****0301"));

        account.findViewById(R.id.reset_password_item).performClick();
        Intent auth = shadowOf(account).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertTrue(auth.getBooleanExtra("reset_password", false));
    }
}
