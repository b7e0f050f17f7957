package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class LibraryDirTest extends ServerTest {

    @Test
    public void folderGridRemovesTheChosenPhoto() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("DCIM/Camera", "b.png", 1500000100000L, 0xff00ff00);
        DeviceMedia.add("Pictures/Screenshots", "c.png", 1500000200000L, 0xff0000ff);
        Accounts.signIn("1600000031", "secret1");
        DeviceMedia.importIntoLibrary();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), DirActivity.class)
                .putExtra("dir_path", DeviceMedia.folder("DCIM/Camera"));
        DirActivity dir = Robolectric.buildActivity(DirActivity.class, open).setup().get();
        settle();
        RecyclerView grid = dir.findViewById(R.id.grid_view);
        assertEquals(2, photoCells(grid).size());

        photoCells(grid).get(0).performLongClick();
        settle();
        // back leaves select mode; choosing again at once keeps the edit toolbar shown
        dir.onBackPressed();
        photoCells(grid).get(0).performLongClick();
        settle();
        assertEquals(View.VISIBLE, dir.findViewById(R.id.edit_toolbar).getVisibility());
        assertTrue(LibraryExternalTest.texts(dir.getWindow().getDecorView()).contains("1 selected"));
        assertTrue(click(dir.getWindow().getDecorView(), "Remove"));
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();

        // the newest photo, b.png, is gone from the device's MediaStore, the library and the grid
        assertEquals(Arrays.asList(DeviceMedia.folder("DCIM/Camera") + "/a.png",
                DeviceMedia.folder("Pictures/Screenshots") + "/c.png"), DeviceMedia.paths());
        for (Media media : ((MediaRepository) App.getInstance().getBean("lib_dao")).getMediaList()) {
            assertFalse(((LocalMedia) media).path.endsWith("b.png"));
        }
        assertEquals(1, photoCells(grid).size());

        // a folder that was never imported has no album, and back still leaves it
        DeviceMedia.add("Download", "d.png", 1500000300000L, 0xffffff00);
        DirActivity unknown = Robolectric.buildActivity(DirActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DirActivity.class).putExtra("dir_path", DeviceMedia.folder("Download"))).setup().get();
        settle();
        unknown.onBackPressed();
        assertTrue(unknown.isFinishing());
    }

    /** The photo cells the grid shows (its section rows are not clickable). */
    static List<View> photoCells(RecyclerView grid) {
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).isClickable()) {
                cells.add(grid.getChildAt(i));
            }
        }
        return cells;
    }

    static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
