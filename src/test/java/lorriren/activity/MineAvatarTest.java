package lorriren.activity;

import static lorriren.activity.MineViews.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import lorriren.testing.ServerTest;
import server.MineState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineAvatarTest extends ServerTest {

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Accounts.signIn("2000002401", "secret1");
        MySettingActivity info = open(MySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class));
        info.findViewById(R.id.avatar_item).performClick();
        ListView options = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);

        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).getNextStartedActivityForResult();
        ExternalActivity external = Robolectric.buildActivity(ExternalActivity.class, pick).setup().get();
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
        assertTrue(await(() -> info.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aCancelledPickOrCropUploadsNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Accounts.signIn("2000002402", "secret1");
        Context app = RuntimeEnvironment.getApplication();
        Intent pick = new Intent(app, ExternalActivity.class).putExtra("type", "open_gallery");

        ExternalActivity cancelled = Robolectric.buildActivity(ExternalActivity.class, pick).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(cancelled).getNextStartedActivityForResult();
        shadowOf(cancelled).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        ExternalActivity missing = Robolectric.buildActivity(ExternalActivity.class, pick).setup().get();
        gallery = shadowOf(missing).getNextStartedActivityForResult();
        shadowOf(missing).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "gone.jpg"))));
        assertTrue(missing.isFinishing());
        assertEquals(null, MineState.avatar("2000002402"));
    }
}
