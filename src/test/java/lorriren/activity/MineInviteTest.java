package lorriren.activity;

import static lorriren.activity.MineViews.open;
import static lorriren.activity.MineViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.MineSeeds;
import server.SmsCodes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineInviteTest extends ServerTest {

    @Test
    public void searchingAnUnknownMobileOffersAnSmsInvite() {
        Accounts.signIn("2000002501", "secret1");
        FriendsRecommendActivity recommend = open(FriendsRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendsRecommendActivity.class));
        ((EditText) recommend.findViewById(R.id.search_input)).setText("2000002599");
        recommend.findViewById(R.id.search_button).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();

        Intent sms = shadowOf(recommend).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:2000002599", sms.getDataString());
        assertEquals(recommend.getString(R.string.invite_sms_body), sms.getStringExtra("sms_body"));
    }

    @Test
    public void inviteContactsSearchesByPinyinAndInvitesThroughTheServer() {
        MinePhoneBook.install(new String[]{"张伟", "12000002602"}, new String[]{"Li Na", "12000002603"});
        Accounts.signIn("2000002601", "secret1");
        InviteContactActivity invite = open(InviteContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteContactActivity.class));
        assertTrue(shows(invite, "张伟"));
        assertTrue(shows(invite, "Li Na"));

        ((EditText) invite.findViewById(R.id.search_input)).setText("zhang");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(shows(invite, "Li Na"));
        View row = MineViews.find(invite.getWindow().getDecorView(), "张伟");
        ((View) row.getParent()).findViewById(R.id.invite).performClick();

        assertTrue(await(() -> "张伟".equals(MineSeeds.addressBook("2000002601").get("12000002602"))));
        assertTrue(SmsCodes.invitation("12000002602").contains("张伟"));
        // the server's message is shown
        assertTrue(await(() -> "ok".equals(ShadowToast.getTextOfLatestToast())));
    }
}
