package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class LibraryExternalTest extends ServerTest {

    @Test
    public void anotherAppViewsAnImageAndItsInfoShowsTheFile() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        Uri uri = DeviceMedia.add("DCIM/Camera", "b.png", 1500000100000L, 0xff00ff00);
        Accounts.signIn("1600000011", "secret1");

        Intent view = new Intent(Intent.ACTION_VIEW, uri).setClass(
                RuntimeEnvironment.getApplication(), DirPreviewActivity.class);
        DirPreviewActivity preview = Robolectric.buildActivity(DirPreviewActivity.class, view).setup().get();
        settle();
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.action_info).performClick();
        settle();
        Dialog info = ShadowDialog.getLatestDialog();
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("DCIM/Camera/b.png"));
    }

    @Test
    public void pickIntentReturnsTheChosenImage() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("DCIM/Camera", "b.png", 1500000100000L, 0xff00ff00);
        Accounts.signIn("1600000012", "secret1");
        DeviceMedia.importIntoLibrary();

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").setClass(
                RuntimeEnvironment.getApplication(), PickActivity.class);
        PickActivity picker = Robolectric.buildActivity(PickActivity.class, pick).setup().get();
        settle();
        RecyclerView grid = picker.findViewById(R.id.mosaic_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        // a section title, then the photos, newest first
        grid.getChildAt(1).performClick();
        settle();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getData().getPath().endsWith("DCIM/Camera/b.png"));
        assertTrue(picker.isFinishing());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
