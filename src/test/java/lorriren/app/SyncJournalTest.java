package lorriren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import lorriren.activity.MainActivity;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.SyncSeeds;

@RunWith(RobolectricTestRunner.class)
public class SyncJournalTest extends ServerTest {

    @Test
    public void theJournalGoesToTheServerWhenTheAppGoesToTheBackground() throws Exception {
        Accounts.signIn("2200000041", "secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();

        assertEquals(true, await(() -> !SyncSeeds.logs("2200000041").isEmpty()));
        JSONObject sent = new JSONObject(SyncSeeds.logs("2200000041").get(0));
        List<String> messages = new ArrayList<>();
        JSONArray logs = sent.getJSONArray("logs");
        for (int i = 0; i < logs.length(); i++) {
            messages.add(logs.getJSONObject(i).optString("message"));
        }
        assertTrue(messages.toString(), messages.contains("app/fg") && messages.contains("app/bg"));
        assertEquals("android", sent.getJSONObject("device").getString("os"));
    }
}
