package lorriren.activity;

import static lorriren.activity.StreamJobsTest.api;
import static lorriren.activity.StreamJobsTest.settle;
import static lorriren.activity.StreamJobsTest.streamWithPhotos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.data.MediaInfo;
import lorriren.model.data.MediaItem;
import lorriren.model.ex.api.data.NComment;
import lorriren.model.ex.api.data.NMediaComments;
import lorriren.model.util.DateFormats;
import lorriren.model.util.JsonUtils;
import lorriren.testing.ServerTest;
import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.util.FileUtils;
import lorriren.util.TimeFormatter;
import server.CleanSeeds;
import server.MineSeeds;
import server.MineState;
import server.SyncSeeds;
import solid.e.StoragePathUtils;

@RunWith(RobolectricTestRunner.class)
public class StreamPreviewTest extends ServerTest {

    @Test
    public void aReplyToAnotherMembersCommentReachesTheServerAddressedToItAndIsShown() throws Exception {
        StreamPreviewActivity preview = preview("1700005003", "Sea");
        MediaItem photo = ((StreamPreviewScreen) preview.screen).getCurrentItem();
        long ann = MineSeeds.user("1700005004", "Ann");
        MineSeeds.join(photo.albumId, "1700005004");
        long annsComment = MineSeeds.comment(photo.albumId, photo.sourceId, "1700005004", "Nice waves");

        RecyclerView comments = openComments(preview, "Nice waves");
        comments.getChildAt(0).performClick();
        post(preview, "Thanks");
        // the author is not among the members this phone has synced, so the row names nobody
        String replyTo = preview.getString(R.string.replyTo);
        awaitTrue(() -> rows(comments).contains(replyTo + " : Thanks"));
        NComment reply = served(photo, "Thanks");
        assertEquals(annsComment, reply.replyActivityId);
        assertEquals(ann, reply.replyUserId);
    }

    @Test
    public void downloadWritesThePhotoToTheAppFolder() throws Exception {
        StreamPreviewActivity preview = preview("1700005001", "Hill");
        MediaItem photo = ((StreamPreviewScreen) preview.screen).getCurrentItem();
        download(preview);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        File saved = saved(photo);
        awaitTrue(() -> photo.fileSize > 0 && saved.length() == photo.fileSize);
    }

    @Test
    public void infoShowsTheServersStreamMediaInfo() throws Exception {
        StreamPreviewActivity preview = preview("1700005002", "Lake");
        MediaItem photo = ((StreamPreviewScreen) preview.screen).getCurrentItem();
        ((Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_info, 0);
        settle();
        Dialog info = ShadowDialog.getLatestDialog();
        String shown = LibraryExternalTest.texts(info.getWindow().getDecorView());
        MediaInfo served = JsonUtils.fromJson(api().getStreamMediaInfo(photo.albumId, photo.sourceId).data.str, MediaInfo.class);
        assertTrue(shown, shown.contains(TimeFormatter.formatFullTime(preview, DateFormats.parseTime(served.taken))));
    }

    @Test
    public void anEmptyPostSendsNothingOwnCommentsGetNoReplyAndDownloadNeedsANetwork() throws Exception {
        StreamPreviewActivity preview = preview("1700005005", "Bay");
        MediaItem photo = ((StreamPreviewScreen) preview.screen).getCurrentItem();
        api().addMediaComment(photo.albumId, photo.sourceId, "Mine");
        RecyclerView comments = openComments(preview, "Mine");

        post(preview, "");
        settle();
        assertEquals(Arrays.asList("Mine"), MineState.comments(photo.albumId, photo.sourceId));

        comments.getChildAt(0).performClick();
        post(preview, "Again");
        awaitTrue(() -> MineState.comments(photo.albumId, photo.sourceId).contains("Again"));
        assertEquals(0, served(photo, "Again").replyActivityId);

        ConnectivityManager network = (ConnectivityManager) preview.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        download(preview);
        settle();
        assertEquals(preview.getString(R.string.network_bad_info), ShadowToast.getTextOfLatestToast());
        assertFalse(saved(photo).exists());
    }

    @Test
    public void theOwnerSavesAPhotoThatAnotherMemberPostedIntoTheLibrary() throws Exception {
        long id = streamWithPhotos("1700005006", "Dune", 0);
        MineSeeds.user("1700005007", "Bo");
        MineSeeds.join(id, "1700005007");
        SyncSeeds.post("1700005007", id);
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toList().toBlocking().single();
        StreamPreviewActivity preview = preview(id);
        ((Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        LibraryPreviewTest.clickPopup(R.id.action_save_to_lib);
        awaitTrue(() -> CleanSeeds.md5s("1700005006").size() == 1);
    }

    /** A stream with one photo, opened in the stream and then in the preview by a click on the photo. */
    static StreamPreviewActivity preview(String mobile, String name) throws Exception {
        return preview(streamWithPhotos(mobile, name, 1));
    }

    static StreamPreviewActivity preview(long id) throws Exception {
        StreamActivity stream = StreamJobsTest.open(StreamActivity.class, id);
        Intent open = null;
        for (View cell : LibraryDirTest.photoCells((RecyclerView) stream.findViewById(R.id.mosaic_view))) {
            cell.performClick();
            Intent started = shadowOf(stream).getNextStartedActivity();
            open = started != null && started.getComponent().getClassName().equals(StreamPreviewActivity.class.getName()) ? started : open;
        }
        StreamPreviewActivity preview = Robolectric.buildActivity(StreamPreviewActivity.class, open).setup().visible().get();
        settle();
        return preview;
    }

    private static RecyclerView openComments(StreamPreviewActivity preview, String shown) throws Exception {
        preview.findViewById(R.id.add_comment_btn).performClick();
        RecyclerView comments = (RecyclerView) preview.findViewById(R.id.lmrv_comments);
        awaitTrue(() -> rows(comments).contains(shown));
        return comments;
    }

    private static void post(StreamPreviewActivity preview, String text) {
        ((EditText) preview.findViewById(R.id.et_post)).setText(text);
        preview.findViewById(R.id.tv_post).performClick();
    }

    private static void download(StreamPreviewActivity preview) {
        ((Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        LibraryPreviewTest.clickPopup(R.id.action_download);
    }

    private static File saved(MediaItem photo) {
        return new File(StoragePathUtils.appDirectory,
                photo.getKey() + "." + FileUtils.resolveExtension(photo.sourcePath, photo.format));
    }

    /** The texts of all rows of a list, laid out as on a tall screen. */
    private static String rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return LibraryExternalTest.texts(list);
    }

    /** The comment with the text as the server sends it in the stream's updates. */
    private static NComment served(MediaItem photo, String text) {
        NComment found = null;
        for (NMediaComments media : api().listStreamUpdatesLatest(photo.albumId, 100).data.mediaCommentsList) {
            for (NComment c : media.comments) {
                found = text.equals(c.content) ? c : found;
            }
        }
        return found;
    }
}
