package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class LibraryDirPreviewTest extends ServerTest {

    @Test
    public void folderPreviewRemovesThePhotoItShows() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("DCIM/Camera", "b.png", 1500000100000L, 0xff00ff00);
        Accounts.signIn("1600000071", "secret1");
        DeviceMedia.importIntoLibrary();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), DirActivity.class)
                .putExtra("dir_path", DeviceMedia.folder("DCIM/Camera"));
        DirActivity dir = Robolectric.buildActivity(DirActivity.class, open).setup().get();
        settle();
        RecyclerView grid = dir.findViewById(R.id.grid_view);
        // the older photo, a.png, second in the grid
        LibraryDirTest.photoCells(grid).get(1).performClick();
        Intent show = shadowOf(dir).getNextStartedActivity();
        assertEquals(DirPreviewActivity.class.getName(), show.getComponent().getClassName());

        DirPreviewActivity preview = Robolectric.buildActivity(DirPreviewActivity.class, show).setup().get();
        settle();
        preview.findViewById(R.id.remove_btn).performClick();
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();

        assertEquals(java.util.Collections.singletonList(DeviceMedia.folder("DCIM/Camera") + "/b.png"), DeviceMedia.paths());
        for (Media media : ((MediaRepository) App.getInstance().getBean("lib_dao")).getMediaList()) {
            assertTrue(((LocalMedia) media).path.endsWith("b.png"));
        }
    }
}
