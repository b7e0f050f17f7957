package lorriren.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lorriren.App;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NMediaItem;
import lorriren.model.util.JsonUtils;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.ui.presenter.LikesPresenter;
import server.CleanSeeds;
import solid.e.StoragePathUtils;

@RunWith(RobolectricTestRunner.class)
public class CleanDownloadTest extends ServerTest {

    @Test
    public void cloudMediaIsDownloadedIntoTheGalleryWithAProgressNotification() throws Exception {
        List<Media> medias = signInWithPhotos("2100000004", 2);
        new LikesPresenter(Robolectric.buildActivity(Activity.class).setup().get()).downloadMedias(medias);

        awaitTrue(() -> "Download media complete title".equals(title()));
        assertEquals("2 downloaded, 0 failed", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        for (Media media : medias) {
            File file = new File(StoragePathUtils.appDirectory, media.getKey() + ".jpg");
            assertEquals("photo " + media.getKey().toString().replaceAll("\\D", ""), new String(Files.readAllBytes(file.toPath())));
        }
    }

    @Test
    public void aPhotoGoneFromTheServerCountsAsFailedAndIsNotSaved() throws Exception {
        List<Media> medias = signInWithPhotos("2100000006", 2);
        List<Long> gone = Collections.singletonList(((CloudMedia) medias.get(1)).id);
        LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
        api.deleteMedia(gone);
        api.purgeDeletedMedia(gone, 0);
        new LikesPresenter(Robolectric.buildActivity(Activity.class).setup().get()).downloadMedias(medias);

        awaitTrue(() -> "Download media complete title".equals(title()));
        assertEquals("2 downloaded, 1 failed", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(new File(StoragePathUtils.appDirectory, medias.get(0).getKey() + ".jpg").exists());
        assertFalse(new File(StoragePathUtils.appDirectory, medias.get(1).getKey() + ".jpg").exists());
    }

    @Test
    public void dismissingTheNotificationQuitsTheBatchDownload() throws Exception {
        List<Media> medias = signInWithPhotos("2100000005", 60);
        MediaDownloader.getInstance().enqueue(medias);
        awaitTrue(() -> "Download media start title".equals(title()));

        Intent quit = shadowOf(notification().deleteIntent).getSavedIntent();
        Robolectric.buildService(DownloadService.class, quit).startCommand(0, 1);
        // the download thread ends after the item it is on; what it posted before is then shown
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("DownloadThread")) {
                thread.join(10000);
                assertFalse(thread.isAlive());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download media start title", title());
        assertTrue(new File(StoragePathUtils.appDirectory).list().length < medias.size());
    }

    private static List<Media> signInWithPhotos(String mobile, int count) {
        Accounts.signIn(mobile, "secret21");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        List<Media> medias = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long id = CleanSeeds.photo(mobile, 800, System.currentTimeMillis() - i * 60_000L);
            medias.add(JsonUtils.fromJson(CleanSeeds.json(id), NMediaItem.class).toCloudMedia());
        }
        return medias;
    }

    private static Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(R.id.notification_media);
    }

    private static String title() {
        Notification n = notification();
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }
}
