package lorriren.activity;

import static lorriren.activity.MineViews.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import server.MineState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineAvatarTest extends ServerTest {

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Accounts.signIn("2000002401", "secret1");
        ExternalActivity external = pickFromGallery();
        Intent gallery = shadowOf(external).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/me.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(external).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(external).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(photo), crop.getData());
        // the crop app writes the square into the file it is given
        byte[] square = {1, 2, 3, 4};
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), square);
        shadowOf(external).receiveResult(crop, Activity.RESULT_OK, new Intent());

        assertTrue(await(() -> MineState.avatar("2000002401") != null));
        assertArrayEquals(square, MineState.avatar("2000002401"));
        assertTrue(await(() -> external.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aCancelledPickOrCropUploadsNothing() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DeviceMedia.install();
        Uri photo = DeviceMedia.add("DCIM/Camera", "me.png", 1500000000000L, 0xff00ff00);
        Accounts.signIn("2000002402", "secret1");

        ExternalActivity cancelled = pickFromGallery();
        ShadowActivity.IntentForResult gallery = shadowOf(cancelled).getNextStartedActivityForResult();
        shadowOf(cancelled).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertNoUpload();

        ExternalActivity missing = pickFromGallery();
        gallery = shadowOf(missing).getNextStartedActivityForResult();
        shadowOf(missing).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "gone.jpg"))));
        assertTrue(missing.isFinishing());
        assertNoUpload();

        // the gallery's content URI is cropped; the crop is cancelled
        ExternalActivity uncropped = pickFromGallery();
        gallery = shadowOf(uncropped).getNextStartedActivityForResult();
        shadowOf(uncropped).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(uncropped).getNextStartedActivityForResult();
        assertEquals(photo, crop.intent.getData());
        shadowOf(uncropped).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertTrue(uncropped.isFinishing());
        assertNoUpload();

        // no storage to write the crop to: nothing is asked of the gallery
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ExternalActivity unmounted = pickFromGallery();
        assertTrue(unmounted.isFinishing());
        assertNull(shadowOf(unmounted).getNextStartedActivityForResult());
        assertNoUpload();
        assertNull(MineState.avatar("2000002402"));
    }

    /** My info, avatar row, "from the gallery": the ExternalActivity that this starts. */
    private static ExternalActivity pickFromGallery() {
        MySettingActivity info = open(MySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class));
        info.findViewById(R.id.avatar_item).performClick();
        ListView options = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).getNextStartedActivityForResult();
        assertEquals("open_gallery", pick.getStringExtra("type"));
        return Robolectric.buildActivity(ExternalActivity.class, pick).setup().get();
    }

    /** A picked file starts its upload at once, behind a progress dialog. */
    private static void assertNoUpload() {
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
