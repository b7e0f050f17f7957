package lorriren.activity;

import static lorriren.activity.StreamJobsTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.data.CloudMedia;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.util.FileUtils;
import lorriren.util.ShareHelper;
import solid.e.StoragePathUtils;
import server.CleanSeeds;
import server.SecretSeeds;

@RunWith(RobolectricTestRunner.class)
public class LibrarySelectionTest extends ServerTest {

    private long[] photos;

    /** Two photos of the account in the cloud, synced into the library tab, where one is long-pressed. */
    private MainActivity selectOne(String mobile) throws Exception {
        photos = cloudPhotos(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle();
        LibraryDirTest.photoCells(main.findViewById(R.id.mosaic_view)).get(0).performLongClick();
        settle();
        return main;
    }

    /** Signs in and puts two photos of the account in the cloud, synced into the library; returns their ids. */
    static long[] cloudPhotos(String mobile) {
        Accounts.signIn(mobile, "secret1");
        long[] ids = {CleanSeeds.photo(mobile, 800, System.currentTimeMillis() - 7200_000L),
                CleanSeeds.photo(mobile, 700, System.currentTimeMillis() - 3600_000L)};
        sync();
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        return ids;
    }

    /** An app that takes shared images (Robolectric's package manager resolves the share intent to it). */
    static void shareApp(String label) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.share";
        app.activityInfo.name = "com.example.share." + label;
        app.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(ShareHelper.createShareIntent(), app);
    }

    /** The file a download of the library's photo writes, once it is there in full (else a missing one). */
    static File downloaded(long id) {
        CloudMedia photo = ((MediaRepository) App.getInstance().getBean("lib_dao")).getCloudMediaById(id);
        File file = new File(StoragePathUtils.appDirectory,
                photo.getKey() + "." + FileUtils.resolveExtension(photo.sourcePath, photo.format));
        return file.length() == photo.fileSize ? file : new File(file.getPath() + ".part");
    }

    private static void sync() {
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().lastOrDefault(0);
    }

    private static void action(MainActivity main, int id) throws InterruptedException {
        main.findViewById(R.id.share_bar).findViewById(id).performClick();
        settle();
    }

    @Test
    public void theChosenPhotoIsSharedToAnotherApp() throws Exception {
        shareApp("Mailer");
        MainActivity main = selectOne("1600005001");
        action(main, R.id.action_share_to_app);
        StreamMembersTest.clickRow(ShadowDialog.getLatestDialog(), "Mailer");
        awaitTrue(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.share", shared.getComponent().getPackageName());
        ArrayList<Uri> files = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        assertTrue(new File(files.get(0).getPath()).length() > 0);
    }

    @Test
    public void theChosenPhotoIsAddedToAStream() throws Exception {
        MainActivity main = selectOne("1600005002");
        long stream = api().createStream("Trip").data.id;
        sync();
        action(main, R.id.action_share_to_stream);
        StreamMembersTest.clickRow(ShadowDialog.getLatestDialog(), "Trip");
        awaitTrue(() -> api().getStream(stream).data.mediaCount == 1);
    }

    @Test
    public void onlyTheChosenPhotoMovesToSecretAndLeavesTheTimeline() throws Exception {
        MainActivity main = selectOne("1600005003");
        action(main, R.id.action_encrypted);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> SecretSeeds.isSecret(photos[0]) || SecretSeeds.isSecret(photos[1]));
        assertFalse(SecretSeeds.isSecret(photos[0]) && SecretSeeds.isSecret(photos[1]));
        awaitTrue(() -> LibraryDirTest.photoCells(main.findViewById(R.id.mosaic_view)).size() == 1);
    }

    @Test
    public void theChosenPhotoIsDownloaded() throws Exception {
        MainActivity main = selectOne("1600005004");
        action(main, R.id.action_download);
        // off Wi-Fi the app asks before it downloads
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> downloaded(photos[0]).exists() || downloaded(photos[1]).exists());
        assertTrue(downloaded(photos[0]).exists() != downloaded(photos[1]).exists());
    }
}
