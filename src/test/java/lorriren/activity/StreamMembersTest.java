package lorriren.activity;

import static lorriren.activity.StreamJobsTest.api;
import static lorriren.activity.StreamJobsTest.open;
import static lorriren.activity.StreamJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.SecretDigit;
import lorriren.model.ex.api.UserMobileBody;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.MineSeeds;
import server.SyncSeeds;

@RunWith(RobolectricTestRunner.class)
public class StreamMembersTest extends ServerTest {

    @Test
    public void theSettingsShowMembersAndInviteesAndTheOwnerRemovesAMember() throws Exception {
        Accounts.signIn("1700000081", "secret1");
        MineSeeds.user("1700000082", "Lin");
        long id = SyncSeeds.stream("1700000081", "Club", "1700000082");
        api().addStreamMembers(id, new UserMobileBody(null,
                Collections.singletonList(new SecretDigit("Wang", "13900000083"))));
        long lin = firstSync(id, 2);

        StreamSettingActivity activity = open(StreamSettingActivity.class, id);
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.member_item);
        assertEquals(4, grid.getChildCount());
        // the member cells start at the grid's own top, not a toolbar height lower
        assertTrue(grid.getChildAt(0).getTop() < grid.getTop());
        assertTrue(shows(grid.getChildAt(0), "Tester"));
        assertTrue(shows(grid.getChildAt(1), "Lin"));
        assertTrue(shows(activity.findViewById(R.id.unconfirm_users_item), "Wang"));

        grid.getChildAt(2).findViewById(R.id.avatar).performClick();
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(id, invite.getLongExtra("stream_id", 0));

        grid.getChildAt(3).findViewById(R.id.avatar).performClick();
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.delete).getVisibility());
        View remove = grid.getChildAt(1).findViewById(R.id.delete);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        awaitTrue(() -> grid.getChildCount() == 3);
        assertFalse(shows(grid, "Lin"));
        assertFalse(java.util.Arrays.toString(api().getStream(id).data.members).contains(String.valueOf(lin)));
        assertEquals(1, ((StreamManager) App.getInstance().getBean("stream_dao")).getMediaRefs(id).size());
    }

    @Test
    public void aMemberWhoIsNotTheOwnerCanOnlyAddOthers() throws Exception {
        Accounts.signIn("1700000171", "secret1");
        MineSeeds.user("1700000172", "Lin");
        long id = SyncSeeds.stream("1700000172", "Theirs", "1700000171");
        firstSync(id, 2);

        StreamSettingActivity activity = open(StreamSettingActivity.class, id);
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.member_item);
        assertEquals(3, grid.getChildCount());
        assertTrue(shows(grid, "Lin") && shows(grid, "Tester"));
        for (int i = 0; i < 2; i++) {
            assertFalse(grid.getChildAt(i).findViewById(R.id.avatar).performLongClick());
            assertEquals(View.INVISIBLE, grid.getChildAt(i).findViewById(R.id.delete).getVisibility());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void theInviteScreenInvitesAPickedFriendToTheStream() throws Exception {
        Accounts.signIn("1700000091", "secret1");
        long lin = MineSeeds.user("1700000092", "Lin");
        api().addContact(lin, "1");
        long id = SyncSeeds.stream("1700000091", "Club");
        firstSync(id, 1);

        StreamInviteActivity activity = open(StreamInviteActivity.class, id);
        assertTrue(MineViews.shows(activity, "Lin"));
        MineViews.clickRow(activity, "Lin");
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getTitle().toString().contains("1"));
        toolbar.getMenu().findItem(R.id.action_complete).getActionView().performClick();
        awaitTrue(() -> api().getStreamPendings(id).data.users != null && api().getStreamPendings(id).data.users.length == 1);
        assertEquals(lin, api().getStreamPendings(id).data.users[0].id);
        assertTrue(activity.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void aPickedContactGetsTheInviteLinkBySms() throws Exception {
        MinePhoneBook.install(new String[]{"Wei Zhang", "13900000111"});
        Accounts.signIn("1700000111", "secret1");
        long id = SyncSeeds.stream("1700000111", "Club");
        firstSync(id, 1);

        StreamInviteContactActivity activity = open(StreamInviteContactActivity.class, id);
        assertTrue(MineViews.shows(activity, "Wei Zhang"));
        ((View) MineViews.find(activity.getWindow().getDecorView(), "Wei Zhang").getParent())
                .findViewById(R.id.invite).performClick();
        awaitTrue(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000111", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("Club") && body.contains(api().getStreamInviteCode(id).data.tinyurl));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void anImageSharedFromAnotherAppGoesIntoThePickedStream() throws Exception {
        lorriren.testing.DeviceMedia.install();
        android.net.Uri image = lorriren.testing.DeviceMedia.add("Pictures/Chat", "w.png", 1500000000000L, 0xffff0000);
        Accounts.signIn("1700000141", "secret1");
        long id = SyncSeeds.stream("1700000141", "Club");
        firstSync(id, 1);

        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
        Share2StreamActivity activity = org.robolectric.Robolectric.buildActivity(Share2StreamActivity.class, send).setup().get();
        clickRow(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Club");
        awaitTrue(activity::isFinishing);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("streams/" + id));
        long localId = Long.parseLong(image.getLastPathSegment());
        assertEquals(id, ((StreamManager) App.getInstance().getBean("stream_dao")).getStreamMediaIds(localId)[0]);

        // and to a new stream, which goes unnamed and opens
        Share2StreamActivity second = org.robolectric.Robolectric.buildActivity(Share2StreamActivity.class, send).setup().get();
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.new_btn).performClick();
        StreamManager streams = (StreamManager) App.getInstance().getBean("stream_dao");
        awaitTrue(() -> streams.getStreams().size() == 2);
        awaitTrue(second::isFinishing);
        long made = streams.getStreams().get(0).id == id ? streams.getStreams().get(1).id : streams.getStreams().get(0).id;
        android.app.Activity schema = org.robolectric.Robolectric.buildActivity(SchemaActivity.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
        settle();
        opened = shadowOf(schema).getNextStartedActivity();
        while (opened != null && !StreamActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(schema).getNextStartedActivity();
        }
        assertEquals(made, opened.getLongExtra("stream_id", 0));

        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        session.setSyncEnabled(true);
        session.setSyncInMobileEnabled(true);
        lorriren.testing.DeviceMedia.importIntoLibrary();
        for (lorriren.model.data.Stream stream : streams.getStreams()) {
            awaitTrue(() -> api().getStream(stream.id).data.mediaCount == 1);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void photosPickedInAStreamAreForwardedToAnotherStream() throws Exception {
        long to = StreamJobsTest.streamWithPhotos("1700000131", "Target", 0);
        long from = StreamJobsTest.streamWithPhotos("1700000131", "Source", 1);

        StreamActivity activity = open(StreamActivity.class, from);
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.mosaic_view);
        for (int i = 0; i < grid.getChildCount() && !activity.screen.isSelectMode(); i++) {
            grid.getChildAt(i).performLongClick();
        }
        assertEquals(1, activity.screen.getSelectedItems().size());
        activity.findViewById(R.id.share_bar).findViewById(R.id.action_share_to_stream).performClick();
        settle();
        clickRow(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Target");
        awaitTrue(() -> api().getStream(to).data.mediaCount == 1);
        assertEquals(1, api().getStream(from).data.mediaCount);
    }

    /** Clicks the row of a dialog's list that shows text, once the list shows it. */
    static void clickRow(android.app.Dialog dialog, String text) throws InterruptedException {
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            settle();
            row = MineViews.find(dialog.getWindow().getDecorView(), text);
        }
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void theStreamTabListsMyStreamsAndInvitationsThatAreAcceptedOrIgnored() throws Exception {
        lorriren.model.data.AccountQuota me = Accounts.signIn("1700000151", "secret1").account;
        App.getInstance().clearSession();
        Accounts.signIn("1700000152", "secret1");
        long party = api().createStream("Party").data.id;
        long noise = api().createStream("Noise").data.id;
        UserMobileBody invite = new UserMobileBody(Collections.<lorriren.model.data.User>singletonList(me), null);
        api().addStreamMembers(party, invite);
        api().addStreamMembers(noise, invite);
        App.getInstance().clearSession();
        login("1700000151");
        StreamJobsTest.streamWithPhotos("1700000151", "Mine", 0);

        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabStream.performClick();
        assertTrue(MineViews.shows(main, "Mine"));
        assertTrue(MineViews.shows(main, "Party"));
        card(main, "Party").findViewById(R.id.btn_confirm).performClick();
        awaitTrue(() -> java.util.Arrays.toString(api().getStream(party).data.members).contains(String.valueOf(me.id)));

        assertTrue(MineViews.shows(main, "Noise"));
        card(main, "Noise").findViewById(R.id.btn_cancel).performClick();
        awaitTrue(() -> api().listPendingFeeds().data.length == 0);
        assertTrue(java.util.Arrays.toString(api().getStream(party).data.members).contains(String.valueOf(me.id)));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void anInviteCodeEnteredOnTheStreamTabJoinsTheStreamAndAWrongOneIsRefused() throws Exception {
        Accounts.signIn("1700000161", "secret1");
        long hike = api().createStream("Hike").data.id;
        String code = api().getStreamInviteCode(hike).data.code;
        App.getInstance().clearSession();
        StreamJobsTest.streamWithPhotos("1700000162", "Mine", 0);

        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabStream.performClick();
        settle();
        main.findViewById(R.id.add_btn).performClick();
        main.findViewById(R.id.action_join_stream).performClick();
        settle();
        // the join button stays off until a code is typed
        assertFalse(((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).isEnabled());
        android.app.Dialog wrong = join("000000");
        awaitTrue(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertFalse(main.getString(R.string.join_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(join(code) != wrong);
        awaitTrue(() -> main.getString(R.string.join_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (!StreamActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(hike, opened.getLongExtra("stream_id", 0));
        assertEquals("Hike", api().getStream(hike).data.name);
    }

    /** Types the code into the open join dialog and confirms it. */
    static android.app.Dialog join(String code) throws InterruptedException {
        settle();
        com.afollestad.materialdialogs.MaterialDialog dialog =
                (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.getCustomView().findViewById(R.id.code_edit)).setText(code);
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        return dialog;
    }

    /** The invitation card that shows title. */
    static View card(android.app.Activity activity, String title) {
        View view = MineViews.find(activity.getWindow().getDecorView(), title);
        while (view.findViewById(R.id.btn_confirm) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Signs in an account registered before, as the password login does. */
    static void login(String mobile) {
        lorriren.model.data.AccountToken token = api().login(mobile, lorriren.util.ConfigKeys.prefixedKey("secret1"))
                .data.toProfileToken(mobile);
        App.getInstance().startSession(0, token.token, token.account);
    }

    /** Runs the app's first sync and waits until the stream has its members; returns the other member's id. */
    static long firstSync(long id, int members) throws Exception {
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toList().toBlocking().single();
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        StreamManager dao = (StreamManager) App.getInstance().getBean("stream_dao");
        awaitTrue(() -> dao.getStream(id) != null && dao.getMediaRefs(id).size() == members);
        return dao.getMediaRefs(id).get(members - 1).id;
    }
}
