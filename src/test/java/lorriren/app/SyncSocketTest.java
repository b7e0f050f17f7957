package lorriren.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorriren.App;
import lorriren.WakeUpReceiver;
import lorriren.model.StreamManager;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import server.MineSeeds;
import server.SyncSeeds;

@RunWith(RobolectricTestRunner.class)
public class SyncSocketTest extends ServerTest {

    @Test
    public void aPhotoPostedToASharedStreamReachesTheAppThroughThePushSocket() throws Exception {
        DeviceMedia.install();
        MineSeeds.user("2200000012", "Bea");
        Accounts.signIn("2200000011", "secret1");
        MineSeeds.addContact("2200000012", "2200000011");
        final long stream = SyncSeeds.stream("2200000012", "Trip", "2200000011");
        DeviceMedia.importIntoLibrary();
        assertEquals(true, await(() -> SyncSeeds.sockets("2200000011") == 1));

        final long photo = SyncSeeds.post("2200000012", stream);

        final StreamManager streams = (StreamManager) App.getInstance().getBean("stream_dao");
        final UnreadBadgeCounter badges = (UnreadBadgeCounter) App.getInstance().getBean("reddot_spirit");
        assertEquals(true, await(() -> streams.getStreamMediaItem(stream, photo) != null));
        assertEquals(true, await(() -> badges.unreadTotal.getValue() == 1));
        // the push carries the other counts too: Bea, who added this user, is recommended
        assertEquals(true, await(() -> badges.unreadStreams.getValue() == 1));

        final long party = SyncSeeds.stream("2200000012", "Party", "2200000011");
        assertEquals(true, await(() -> streams.getStream(party) != null));
    }

    @Test
    public void theWakeUpAlarmReconnectsAClosedSocket() throws Exception {
        Accounts.signIn("2200000013", "secret1");
        assertEquals(true, await(() -> SyncSeeds.sockets("2200000013") == 1));
        SyncSeeds.closeSockets("2200000013");
        assertEquals(true, await(() -> SyncSeeds.sockets("2200000013") == 0));
        // a socket closed by the server stays closed until something connects it again
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, SyncSeeds.sockets("2200000013"));

        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, WakeUpReceiver.class).setAction("lorriren.intent.action.ALARM"));
        assertEquals(true, await(() -> SyncSeeds.sockets("2200000013") == 1));
    }
}
