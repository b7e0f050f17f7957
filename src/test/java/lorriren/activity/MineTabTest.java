package lorriren.activity;

import static lorriren.activity.MineViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.CleanSeeds;
import server.MineSeeds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineTabTest extends ServerTest {

    @Test
    public void mineTabShowsTheProfileAndOpensEachEntry() {
        Accounts.signIn("2000002201", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabMine.performClick();
        assertTrue(shows(main, "Tester"));
        assertTrue(shows(main, "/ "));

        int[] rows = {R.id.avatar_item, R.id.secret_media, R.id.secret_stream, R.id.friends_item, R.id.setting_item,
                R.id.recycler_item, R.id.clean_local_item, R.id.clean_duplicate_item, R.id.feedback_item, R.id.like_media};
        Class<?>[] opened = {MySettingActivity.class, SecretMediaActivity.class, SecretStreamActivity.class,
                FriendsActivity.class, SettingActivity.class, RecyclerActivity.class, CleanActivity.class,
                CleanDuplicateActivity.class, FeedbackActivity.class, LikedMediasActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            settle();
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        main.findViewById(R.id.invite_item).performClick();
        assertEquals("https://gallery.example/webviews/rewards/invitation.html", loadedPage(main));
        main.findViewById(R.id.achievement_item).performClick();
        assertEquals("https://gallery.example/webviews/rewards/", loadedPage(main));
    }

    @Test
    public void redDotsShowTheServersCountsOnStartAndWhenTheAppComesBack() {
        Accounts.signIn("2000002202", "secret1");
        MineSeeds.user("2000002203", "Bea");
        MineSeeds.addContact("2000002203", "2000002202");
        long day = 1500000000000L;
        CleanSeeds.photo("2000002202", 800, day);
        CleanSeeds.photo("2000002202", 800, day + 1000);
        CleanSeeds.photo("2000002202", 900, day + 60000);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.tabMine.performClick();
        TextView duplicates = main.findViewById(R.id.clean_duplicate_info);
        awaitTrue(() -> duplicates.getVisibility() == View.VISIBLE);
        assertEquals("1", duplicates.getText().toString());
        assertEquals(View.VISIBLE, main.suggestionPoint.getVisibility());
        assertEquals(View.VISIBLE, main.minePoint.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.apply_number).getVisibility());

        CleanSeeds.photo("2000002202", 800, day + 86400000L * 3);
        CleanSeeds.photo("2000002202", 800, day + 86400000L * 3 + 1000);
        controller.pause().stop();
        controller.start().resume();
        awaitTrue(() -> "2".equals(duplicates.getText().toString()));
    }

    /** Opens the web page main started and returns the address its web view was asked to load. */
    private static String loadedPage(MainActivity main) {
        Intent page = shadowOf(main).getNextStartedActivity();
        WebActivity web = MineViews.open(WebActivity.class, page);
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
