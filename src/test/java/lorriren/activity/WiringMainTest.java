package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.data.AccountToken;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.Hints;

@RunWith(RobolectricTestRunner.class)
public class WiringMainTest extends ServerTest {

    @Test
    public void signedInAccountOpensMainWithItsFourTabs() {
        Accounts.signIn("1400000002", "secret");
        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        session.setHintLastActionTime(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, main.viewPager.getAdapter().getCount());
        List<String> texts = shownTexts(main.getWindow().getDecorView(), new ArrayList<String>());
        for (View tab : main.tabs) {
            assertTrue(tab.isShown());
        }
        assertTrue(texts.containsAll(java.util.Arrays.asList("Lib", "Stream", "Search", "Mine")));
        // the Mine page shows the signed-in account's name, as the server answered it
        assertTrue(texts.contains("Tester"));

        main.tabMine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(main.currentTab == main.tabMine);

        // a hint offered later shows when the app is back in front
        awaitTrue(() -> session.getHintState() != null);
        Hints.offer("1400000002", 1, "Back up your photos", "Turn on backup in the settings", "OK", null);
        controller.pause().stop();
        controller.start().resume();
        awaitTrue(() -> ShadowDialog.getLatestDialog() != null
                && LibraryExternalTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Back up your photos"));
    }

    @Test
    public void signOutDropsEverySessionBeanAndASecondSignInRegistersThemAgain() {
        App app = App.getInstance();
        AccountToken first = Accounts.signIn("1400000003", "secret");
        assertNotNull(app.findBean("sync_spirit"));
        app.clearSession();
        for (String bean : new String[]{"session_db", "session_state", "dir_dao", "media_info_dao", "lib_dao",
                "user_dao", "stream_dao", "sync_spirit", "session_async_kit", "event_spirit", "web_socket",
                "reddot_spirit", "gldownload_cache_spirit"}) {
            assertNull(bean, app.findBean(bean));
        }
        AccountToken second = Accounts.signIn("1400000004", "secret");
        assertTrue(first.account.id != second.account.id);
        assertNotNull(app.findBean("web_socket"));
    }

    private static List<String> shownTexts(View view, List<String> texts) {
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
