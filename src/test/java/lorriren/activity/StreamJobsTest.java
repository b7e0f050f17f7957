package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.sns.QQRedirectActivity;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.SearchSeeds;

@RunWith(RobolectricTestRunner.class)
public class StreamJobsTest extends ServerTest {

    @Test
    public void aStreamIsSyncedShownAndRenamedPinnedAndShortcutFromItsMenu() throws Exception {
        long id = streamWithPhotos("1700000011", "Trip", 2);
        StreamManager dao = (StreamManager) App.getInstance().getBean("stream_dao");
        assertEquals(2, dao.getStreamMedia(id).size());
        assertEquals("Trip", dao.getStream(id).name);

        StreamActivity activity = open(StreamActivity.class, id);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertTrue(shows(toolbar, "Trip"));
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.mosaic_view);
        assertTrue(grid.getAdapter().getItemCount() >= 2);

        toolbar.getMenu().performIdentifierAction(R.id.action_stream_rename, 0);
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.getCustomView().findViewById(R.id.name_edit)).setText("Summer");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> "Summer".equals(api().getStream(id).data.name));

        toolbar.getMenu().performIdentifierAction(R.id.action_stream_pin, 0);
        awaitTrue(() -> api().getStream(id).data.pin);

        toolbar.getMenu().performIdentifierAction(R.id.action_stream_shortcut, 0);
        settle();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent install = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        Intent target = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(SchemaActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(target.getDataString().endsWith("streams/" + id));
    }

    @Test
    public void theInviteCodeScreenShowsTheServersCodeAndSharesIt() throws Exception {
        long id = streamWithPhotos("1700000021", "Party", 1);
        String code = api().getStreamInviteCode(id).data.code;

        StreamInviteCodeActivity activity = open(StreamInviteCodeActivity.class, id);
        assertEquals(code, ((TextView) activity.findViewById(R.id.code)).getText().toString());

        activity.findViewById(R.id.share_qq).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(QQRedirectActivity.class.getName(), qq.getComponent().getClassName());

        activity.findViewById(R.id.share_sms).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreamInviteContactActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals(id, sms.getLongExtra("stream_id", 0));
    }

    @Test
    public void aLinkWithAJoinTokenMakesAnotherUserAMemberAndOpensTheStream() throws Exception {
        Accounts.signIn("1700000031", "secret1");
        long id = api().createStream("Hike").data.id;
        String token = api().getStreamInviteCode(id).data.token;
        App.getInstance().clearSession();

        streamWithPhotos("1700000032", "Mine", 0);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("lorriren://streams/" + id + "?join_token=" + token));
        Activity schema = Robolectric.buildActivity(SchemaActivity.class, link).setup().get();
        settle();
        Intent opened = shadowOf(schema).getNextStartedActivity();
        while (opened != null && !StreamActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(schema).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(id, opened.getLongExtra("stream_id", 0));
        assertEquals("Hike", api().getStream(id).data.name);
        StreamManager streams = (StreamManager) App.getInstance().getBean("stream_dao");
        awaitTrue(() -> streams.getStream(id) != null);
        assertEquals("Hike", streams.getStream(id).name);
    }

    @Test
    public void aNewStreamIsNamedCreatedOnTheServerAndGetsThePickedPhotos() throws Exception {
        Accounts.signIn("1700000041", "secret1");
        long photo = SearchSeeds.photo("1700000041", "/sdcard/DCIM/sea.jpg");
        streamWithPhotos("1700000041", "Old", 0);
        NewStreamActivity activity = Robolectric.buildActivity(NewStreamActivity.class).setup().get();
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.getCustomView().findViewById(R.id.name_edit)).setText("Beach");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> activity.screen.isMediaPickerVisible());
        settle();
        long id = 0;
        for (lorriren.model.data.Stream s : ((StreamManager) App.getInstance().getBean("stream_dao")).getStreams()) {
            id = "Beach".equals(s.name) ? s.id : id;
        }
        assertEquals("Beach", api().getStream(id).data.name);

        activity.screen.setSelectedMedia(new java.util.HashSet<>(Arrays.asList(lorriren.model.data.MediaKey.ofMedia(photo))));
        activity.findViewById(R.id.action_done).performClick();
        long created = id;
        awaitTrue(() -> api().getStream(created).data.mediaCount == 1);
        awaitTrue(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(id, opened.getLongExtra("stream_id", 0));
    }

    @Test
    public void thePreviewLikesAndCommentsOnAStreamPhoto() throws Exception {
        long id = streamWithPhotos("1700000051", "Zoo", 1);
        long mediaId = ((StreamManager) App.getInstance().getBean("stream_dao")).getStreamMedia(id).get(0).getKey().getMediaId();
        StreamActivity host = open(StreamActivity.class, id);
        lorriren.ui.presenter.SharePresenter3 preview = new lorriren.ui.presenter.SharePresenter3(host, id);

        assertNotNull(preview.getLibItem(mediaId, true).toBlocking().single());
        preview.getStreamItem(mediaId, "Nice lion").toBlocking().single();
        String activities = activities(id, mediaId);
        assertTrue(activities, activities.contains("Nice lion"));
        assertEquals(2, api().listMediaActivities(id, mediaId).data.length);

        preview.getLibItem(mediaId, false).toBlocking().single();
        assertEquals(1, api().listMediaActivities(id, mediaId).data.length);
    }

    static String activities(long streamId, long mediaId) {
        StringBuilder all = new StringBuilder();
        for (lorriren.model.ex.api.data.NJsonObjectString a : api().listMediaActivities(streamId, mediaId).data) {
            all.append(a.str);
        }
        return all.toString();
    }

    @Test
    public void theStreamTabsSearchFindsTheLoadedStreamsByNameAndOpensOne() throws Exception {
        long alpha = streamWithPhotos("1700000171", "Alpha Trip", 0);
        streamWithPhotos("1700000171", "Beta", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabStream.performClick();
        settle();
        main.findViewById(R.id.search_edit).performClick();
        android.app.Dialog search = ShadowDialog.getLatestDialog();
        RecyclerView results = search.findViewById(R.id.listview);
        awaitTrue(() -> results.getAdapter().getItemCount() == 2);

        ((EditText) search.findViewById(R.id.search_input_et)).setText("Zebra");
        awaitTrue(() -> results.getAdapter().getItemCount() == 0);
        ((EditText) search.findViewById(R.id.search_input_et)).setText("Alpha");
        awaitTrue(() -> results.getAdapter().getItemCount() == 1);
        assertTrue(shows(results, "Alpha Trip"));
        results.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(StreamActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(alpha, opened.getLongExtra("stream_id", 0));
        assertFalse(search.isShowing());
    }

    @Test
    public void theGuideDoesNotCoverStreamsThatCameAfterAnEmptyFirstList() throws Exception {
        Accounts.signIn("1700000181", "secret1");
        api().createStream("Later");
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View empty = main.streamPresenter.getView().findViewById(R.id.empty_stream_list);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // the server's stream comes in after the list was first shown empty
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toList().toBlocking().single();
        awaitTrue(() -> empty.getVisibility() == View.GONE);
        main.tabStream.performClick();
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof lorriren.ui.dialog.StreamGuideDialog);
    }

    /** Signs in if needed, puts a stream with count photos on the server and runs the app's first sync. */
    static long streamWithPhotos(String mobile, String name, int count) throws Exception {
        if (App.getInstance().findBean("session_state") == null) {
            Accounts.signIn(mobile, "secret1");
        }
        long id = api().createStream(name).data.id;
        Long[] media = new Long[count];
        for (int i = 0; i < count; i++) {
            media[i] = SearchSeeds.photo(mobile, "/sdcard/DCIM/" + name + i + ".jpg");
        }
        if (count > 0) {
            api().addMediaToStream(id, Arrays.asList(media));
        }
        StreamSpirit sync = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        sync.observeCount().toList().toBlocking().single();
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        StreamManager dao = (StreamManager) App.getInstance().getBean("stream_dao");
        awaitTrue(() -> dao.getStream(id) != null && dao.getStreamMediaList(id).size() == count);
        return id;
    }

    static LorrirenApi api() {
        return (LorrirenApi) App.getInstance().getBean("api");
    }

    static <T extends Activity> T open(Class<T> type, long streamId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("stream_id", streamId);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
