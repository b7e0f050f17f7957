package lorriren.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import lorriren.model.data.AccountToken;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class LibraryAvatarTest extends ServerTest {

    @Test
    public void avatarPickedFromTheGalleryIsCroppedAndUploaded() throws Exception {
        DeviceMedia.install();
        Uri photo = DeviceMedia.add("DCIM/Camera", "me.png", 1500000000000L, 0xff00ff00);
        AccountToken account = Accounts.signIn("1600000061", "secret1");
        ExternalActivity external = pickFromGallery();

        // the gallery returns the photo; the system crop is asked for a square of it
        ShadowActivity.IntentForResult gallery = shadowOf(external).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(external).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(external).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo, crop.intent.getData());
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        byte[] cropped = "cropped avatar".getBytes("UTF-8");
        Files.write(out.toPath(), cropped);
        shadowOf(external).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertTrue(external.isFinishing());
        await(() -> avatarOnServer(account.account.id) != null);
        assertArrayEquals(cropped, avatarOnServer(account.account.id));
    }

    @Test
    public void cancelledPickOrCropUploadsNothing() throws Exception {
        DeviceMedia.install();
        Uri photo = DeviceMedia.add("DCIM/Camera", "me.png", 1500000000000L, 0xff00ff00);
        AccountToken account = Accounts.signIn("1600000062", "secret1");
        ExternalActivity external = pickFromGallery();
        shadowOf(external).receiveResult(shadowOf(external).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(external.isFinishing());

        external = pickFromGallery();
        shadowOf(external).receiveResult(shadowOf(external).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(external).receiveResult(shadowOf(external).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(external.isFinishing());

        // no storage to write the crop to: nothing is asked of the gallery
        external = pickFromGallery();
        shadowOf(external).getNextStartedActivityForResult();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        external = Robolectric.buildActivity(ExternalActivity.class, external.getIntent()).setup().get();
        assertTrue(external.isFinishing());
        assertNull(shadowOf(external).getNextStartedActivityForResult());
        settle();
        assertNull(avatarOnServer(account.account.id));
    }

    /** Personal info, avatar row, "from the gallery": the ExternalActivity that this starts. */
    private static ExternalActivity pickFromGallery() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MySettingActivity info = MineViews.open(MySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class));
        info.findViewById(R.id.avatar_item).performClick();
        ListView options = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Intent open = shadowOf(info).getNextStartedActivity();
        shadowOf(info).getNextStartedActivityForResult();
        assertEquals("open_gallery", open.getStringExtra("type"));
        return Robolectric.buildActivity(ExternalActivity.class, open).setup().get();
    }

    private static byte[] avatarOnServer(long uid) {
        try (InputStream in = new URL("http://127.0.0.1:" + server.getAddress().getPort()
                + "/avatar/" + uid + ".webp").openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
