package lorriren.activity;

import static lorriren.activity.MineViews.open;
import static lorriren.activity.MineViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.app.UnreadBadgeCounter;
import lorriren.model.MediaStore2;
import lorriren.model.UserSettings;
import lorriren.model.data.User;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.ui.loader.AvatarLoader;
import server.MineSeeds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineFriendsTest extends ServerTest {

    private static LorrirenApi api() {
        return (LorrirenApi) App.getInstance().getBean("api");
    }

    @Test
    public void firstSyncStoresContactsAndStreamsAndTheFriendsListShowsThemAndUploadsThePhoneBook() {
        MinePhoneBook.install(new String[]{"Wei Zhang", "12000000703"});
        Accounts.signIn("12000000701", "secret1");
        long lin = MineSeeds.user("12000000702", "Lin");
        api().addContact(lin, "1");

        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().last();
        assertTrue(((MediaStore2) App.getInstance().getBean("user_dao")).getMedia(lin).contact);

        ActivityController<FriendsActivity> screen = Robolectric.buildActivity(FriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendsActivity.class)).setup();
        FriendsActivity friends = screen.get();
        assertTrue(shows(friends, "Lin"));
        assertTrue(await(() -> "Wei Zhang".equals(MineSeeds.addressBook("12000000701").get("12000000703"))));
        MineViews.clickRow(friends, "Lin");
        Intent profile = shadowOf(friends).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(lin, profile.getLongExtra("user_id", 0));
        // the friend-request row's red dot lets go of the app-wide count when the screen closes
        UnreadBadgeCounter badges = (UnreadBadgeCounter) App.getInstance().getBean("reddot_spirit");
        assertTrue(badges.unreadStreams.hasObservers());
        screen.pause().stop().destroy();
        assertFalse(badges.unreadStreams.hasObservers());
    }

    @Test
    public void anAvatarLookedUpLateDoesNotReplaceTheUserTheViewShowsNow() {
        Accounts.signIn("12000000821", "secret1");
        long lin = MineSeeds.user("12000000822", "Lin");
        long self = ((UserSettings) App.getInstance().getBean("app_state")).getUid();
        MediaStore2 users = (MediaStore2) App.getInstance().getBean("user_dao");
        AvatarLoader loader = new AvatarLoader(RuntimeEnvironment.getApplication());
        ImageView avatar = new ImageView(RuntimeEnvironment.getApplication());

        loader.loadUserAvatarById(lin, users, avatar, 2);
        loader.loadUserAvatarById(self, users, avatar, 2);
        assertTrue(await(() -> users.getMedia(lin) != null));
        settle();
        assertEquals(self, ((User) avatar.getTag(R.id.avatar_tag)).id);
    }

    @Test
    public void recommendationsAndSearchByMobile() {
        Accounts.signIn("12000000801", "secret1");
        long lin = MineSeeds.user("12000000802", "Lin");
        MineSeeds.user("12000000803", "Mei");
        MineSeeds.addContact("12000000802", "12000000801");

        FriendsRecommendActivity recommend = open(FriendsRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendsRecommendActivity.class));
        assertTrue(shows(recommend, "Lin"));
        assertFalse(shows(recommend, "Mei"));
        View row = MineViews.find(recommend.getWindow().getDecorView(), "Lin");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.add_friend).performClick();
        assertTrue(await(() -> api().getUserProfile(lin).data.isContact));

        EditText input = recommend.findViewById(R.id.search_input);
        input.setText("");
        recommend.findViewById(R.id.search_button).performClick();
        assertEquals(recommend.getString(R.string.error_mobile_empty), ShadowToast.getTextOfLatestToast());
        input.setText("12-34");
        recommend.findViewById(R.id.search_button).performClick();
        assertEquals(recommend.getString(R.string.error_mobile_malformed), ShadowToast.getTextOfLatestToast());

        input.setText("12000000803");
        recommend.findViewById(R.id.search_button).performClick();
        assertTrue(shows(recommend, "Mei"));
    }

    @Test
    public void aSearchedContactShowsWhenThereWereNoRecommendations() {
        Accounts.signIn("12000000811", "secret1");
        MineSeeds.user("12000000812", "Mei");

        FriendsRecommendActivity recommend = open(FriendsRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendsRecommendActivity.class));
        ((EditText) recommend.findViewById(R.id.search_input)).setText("12000000812");
        recommend.findViewById(R.id.search_button).performClick();
        assertTrue(shows(recommend, "Mei"));
    }
}
