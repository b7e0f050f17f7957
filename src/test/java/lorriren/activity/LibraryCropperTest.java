package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class LibraryCropperTest extends ServerTest {

    @Test
    public void croppedPhotoBecomesTheWallpaper() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        Accounts.signIn("1600000041", "secret1");
        DeviceMedia.importIntoLibrary();
        Media photo = ((MediaRepository) App.getInstance().getBean("lib_dao")).getMediaList().get(0);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CropperActivity.class)
                .putExtra("media_key", photo.getKey().toString());
        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, open).setup().get();
        settle();
        View frame = cropper.findViewById(R.id.cropper);
        frame.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 40, 20);
        cropper.findViewById(R.id.set_wallpaper_button).performClick();
        settle();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(cropper)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // the 8x6 red photo under a 2:1 frame: its middle 8x4 rows
        assertEquals(8, wallpaper.getWidth());
        assertEquals(4, wallpaper.getHeight());
        assertEquals(0xffff0000, wallpaper.getPixel(3, 2));
        assertTrue(cropper.isFinishing());
    }
}
