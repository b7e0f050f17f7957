package lorriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lorriren.activity.MainActivity;
import lorriren.model.SessionState;
import lorriren.model.UserSettings;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.SyncSeeds;

@RunWith(RobolectricTestRunner.class)
public class SyncPushTest extends ServerTest {

    /** A push as the Getui SDK delivers it to its receiver. */
    private static void push(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(extras.setAction("com.igexin.sdk.action.PUSH").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushClientIdIsRegisteredAndAPushedLinkOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.signIn("2200000021", "secret1");
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        push(new Intent().putExtra("action", 10002).putExtra("clientid", "cid-2200000021"));
        awaitTrue(() -> SyncSeeds.pushId("2200000021") != null);
        assertEquals("cid-2200000021", SyncSeeds.pushId("2200000021"));

        byte[] payload = "{\"url\":\"lorriren://contacts\"}".getBytes("UTF-8");
        // in the background, a pushed link opens nothing
        push(new Intent().putExtra("action", 10001).putExtra("payload", payload));
        assertNull(shadowOf(app).getNextStartedActivity());

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        push(new Intent().putExtra("action", 10001).putExtra("payload", payload));
        List<String> opened = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains("lorriren.activity.FriendsActivity"));

        // a pushed link to the user's own profile opens it too
        long uid = ((UserSettings) App.getInstance().getBean("app_state")).getUid();
        push(new Intent().putExtra("action", 10001)
                .putExtra("payload", ("{\"url\":\"lorriren://users/" + uid + "\"}").getBytes("UTF-8")));
        opened.clear();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains("lorriren.activity.MyProfileActivity"));
    }
}
