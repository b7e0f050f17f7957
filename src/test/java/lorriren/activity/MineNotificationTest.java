package lorriren.activity;

import static lorriren.activity.MineViews.open;
import static lorriren.activity.MineViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import lorriren.App;
import lorriren.model.data.MediaKey;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.MineSeeds;
import server.SearchSeeds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineNotificationTest extends ServerTest {

    private static LorrirenApi api() {
        return (LorrirenApi) App.getInstance().getBean("api");
    }

    @Test
    public void notificationCenterListsTheServersNotificationsAndOpensTheirStreamOrMedia() {
        Accounts.signIn("2000000501", "secret1");
        MineSeeds.user("2000000502", "Lin");
        long party = api().createStream("Party").data.id;
        long photo = SearchSeeds.photo("2000000501", "/sdcard/DCIM/cake.jpg");
        api().addMediaToStream(party, Arrays.asList(photo));
        MineSeeds.join(party, "2000000502");
        MineSeeds.notify("2000000501", "2000000502", party, 2, "Lin likes this", photo);
        MineSeeds.notify("2000000501", "2000000502", party, 1, "Lin shared", photo);

        NotificationCenterActivity center = open(NotificationCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationCenterActivity.class));
        assertTrue(shows(center, "Lin"));
        assertTrue(shows(center, "Party"));
        // the share row shows how many photos were shared
        assertTrue(shows(center, "shared 1 photos to the album"));
        assertFalse(center.findViewById(R.id.empty_feed_list).isShown());
        RecyclerView list = center.findViewById(R.id.list_feed_recyclerview);

        list.getChildAt(0).performClick();
        Intent stream = shadowOf(center).getNextStartedActivity();
        assertEquals(StreamActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(party, stream.getLongExtra("stream_id", 0));

        list.getChildAt(1).performClick();
        Intent preview = shadowOf(center).getNextStartedActivity();
        assertEquals(StreamPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(MediaKey.ofStream(party, photo).toString(), preview.getStringExtra("media_key"));
    }
}
