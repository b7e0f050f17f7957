package lorriren.activity;

import static lorriren.activity.StreamJobsTest.api;
import static lorriren.activity.StreamJobsTest.open;
import static lorriren.activity.StreamJobsTest.streamWithPhotos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import lorriren.App;
import lorriren.model.StreamManager;
import lorriren.model.error.ServerException;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.MineSeeds;
import server.SearchSeeds;
import server.SyncSeeds;

@RunWith(RobolectricTestRunner.class)
public class StreamMenuTest extends ServerTest {

    @Test
    public void theMenuMakesTheStreamSecretAndPublicAgain() throws Exception {
        long id = streamWithPhotos("1700006011", "Diary", 1);
        StreamActivity activity = open(StreamActivity.class, id);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.action_stream_secret, 0);
        confirm();
        awaitTrue(() -> api().getStream(id).data.secret);
        awaitTrue(() -> activity.getString(R.string.unsecret_stream)
                .equals(toolbar.getMenu().findItem(R.id.action_stream_secret).getTitle().toString()));

        toolbar.getMenu().performIdentifierAction(R.id.action_stream_secret, 0);
        awaitTrue(() -> !api().getStream(id).data.secret);
    }

    @Test
    public void theOwnerDeletesTheStreamAndTheScreenCloses() throws Exception {
        long id = streamWithPhotos("1700006021", "Gone", 1);
        StreamActivity activity = open(StreamActivity.class, id);

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_stream_delete, 0);
        confirm();
        awaitTrue(activity::isFinishing);
        assertFalse(SearchSeeds.streams("1700006021").toString().contains("Gone"));
        assertNull(((StreamManager) App.getInstance().getBean("stream_dao")).getStream(id));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent uninstall = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", uninstall.getAction());
        assertEquals("Gone", uninstall.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = uninstall.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertTrue(target.getDataString().endsWith("streams/" + id));
    }

    @Test
    public void aMemberQuitsTheStreamAndTheScreenCloses() throws Exception {
        Accounts.signIn("1700006031", "secret1");
        MineSeeds.user("1700006032", "Lin");
        long id = SyncSeeds.stream("1700006032", "Theirs", "1700006031");
        StreamMembersTest.firstSync(id, 2);
        StreamActivity activity = open(StreamActivity.class, id);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.exit_stream),
                toolbar.getMenu().findItem(R.id.action_stream_delete).getTitle().toString());

        toolbar.getMenu().performIdentifierAction(R.id.action_stream_delete, 0);
        confirm();
        awaitTrue(activity::isFinishing);
        try {
            api().getStream(id);
            fail("still a member");
        } catch (ServerException e) {
            assertEquals(20302, e.getCode());
        }
        assertEquals("[Theirs:0]", SearchSeeds.streams("1700006032").toString());
    }

    @Test
    public void shareOpensTheInviteScreenOfTheStream() throws Exception {
        long id = streamWithPhotos("1700006041", "Club", 0);
        StreamActivity activity = open(StreamActivity.class, id);

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_stream_share, 0);
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(id, invite.getLongExtra("stream_id", 0));
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }
}
