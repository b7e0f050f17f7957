package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import lorriren.App;
import lorriren.model.LabelStore;
import lorriren.model.data.MediaFolder;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class LibraryFoldersTest extends ServerTest {

    @Test
    public void chosenFoldersAreSavedForBackup() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("DCIM/Camera", "b.png", 1500000100000L, 0xff00ff00);
        DeviceMedia.add("Pictures/Screenshots", "c.png", 1500000200000L, 0xff0000ff);
        Accounts.signIn("1600000021", "secret1");

        DirSettingActivity settings = Robolectric.buildActivity(DirSettingActivity.class).setup().get();
        settle();
        RecyclerView list = settings.findViewById(R.id.dir_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getChildCount());
        // the rows in either order: each folder's name and its count of photos
        View camera = LibraryExternalTest.texts(list.getChildAt(0)).startsWith("Camera") ? list.getChildAt(0) : list.getChildAt(1);
        View screenshots = camera == list.getChildAt(0) ? list.getChildAt(1) : list.getChildAt(0);
        assertTrue(LibraryExternalTest.texts(camera).startsWith("Camera\n2 items"));
        assertTrue(LibraryExternalTest.texts(screenshots).startsWith("Screenshots\n1 items"));
        // both folders are new on the first visit, so both rows carry the new-folder highlight
        assertEquals(R.drawable.item_new_dir, shadowOf(camera.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.item_new_dir, shadowOf(screenshots.getBackground()).getCreatedFromResId());

        ((CompoundButton) camera.findViewById(R.id.switcher)).setChecked(true);
        settings.onBackPressed();
        settle();
        assertTrue(settings.isFinishing());
        Map<String, Integer> saved = new HashMap<>();
        for (MediaFolder folder : ((LabelStore) App.getInstance().getBean("dir_dao")).getLabels()) {
            saved.put(folder.key, folder.count);
        }
        assertEquals(Integer.valueOf(1), saved.get(DeviceMedia.folder("DCIM/Camera")));
        assertEquals(Integer.valueOf(2), saved.get(DeviceMedia.folder("Pictures/Screenshots")));
    }
}
