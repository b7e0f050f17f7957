package lorriren.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import lorriren.App;
import lorriren.activity.LibPreviewActivity;
import lorriren.app.ObjectStore;
import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import lorriren.ui.select.MediaSelection;
import lorriren.util.AppNavigator;

@RunWith(RobolectricTestRunner.class)
public class LibraryVideoTest extends ServerTest {

    @Test
    public void tapOnTheVideoInThePreviewPlaysItsFile() throws Exception {
        DeviceMedia.install();
        File clip = new File(DeviceMedia.folder("DCIM/Camera"), "clip.mp4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[64]);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.VideoColumns.DATA, clip.getAbsolutePath());
        row.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
        row.put(MediaStore.Video.VideoColumns.DATE_ADDED, 1500000000L);
        row.put(MediaStore.Video.VideoColumns.DATE_TAKEN, 1500000000000L);
        row.put(MediaStore.Video.VideoColumns.SIZE, 64L);
        row.put(MediaStore.Video.VideoColumns.DURATION, 3000L);
        row.put(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, "Camera");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        Accounts.signIn("1600000081", "secret1");
        DeviceMedia.importIntoLibrary();
        Media video = ((MediaRepository) App.getInstance().getBean("lib_dao")).getMediaList().get(0);
        assertEquals("video", video.format);

        App app = App.getInstance();
        AppNavigator.openLibPreview(app, (ObjectStore) app.getBean("share_bucket"), Collections.singletonList(video),
                new MediaSelection(false, Collections.<MediaKey>emptySet()), video);
        Intent open = shadowOf(app).getNextStartedActivity();
        LibPreviewActivity preview = Robolectric.buildActivity(LibPreviewActivity.class, open).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        LibPreviewScreen screen = preview.screen;
        screen.onSingleTapUp(screen.sceneController.getWidth() / 2, screen.sceneController.getHeight() / 2);
        awaitTrue(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(Uri.fromFile(clip), play.getData());
    }
}
