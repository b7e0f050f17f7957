package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class CleanSpaceTest extends ServerTest {
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void freeSpaceDeletesBackedUpCopiesKeepingTheLastWeekAndShowsTheSpaceFreed() throws Exception {
        Accounts.signIn("2100000001", "secret21");
        DeviceMedia.install();
        MediaRepository repo = (MediaRepository) App.getInstance().getBean("lib_dao");
        long now = System.currentTimeMillis();
        LocalMedia old = local(now - 30 * DAY, 3000);
        LocalMedia recent = local(now - DAY, 500);
        LocalMedia notBackedUp = local(now - 40 * DAY, 700);
        repo.insertLocalMedia(Arrays.asList(old, recent, notBackedUp));
        repo.setMediaPath(old.localId, "md5-old");
        repo.setMediaPath(recent.localId, "md5-recent");
        repo.setMediaPath(notBackedUp.localId, "md5-local-only");
        repo.saveCloudMedia(Arrays.asList(cloud(11, "md5-old"), cloud(12, "md5-recent")));

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", activity.cleanSizeTextView.getText().toString());
        activity.keepCheck.setChecked(false);
        assertEquals("2", activity.cleanSizeTextView.getText().toString());
        activity.keepCheck.setChecked(true);
        activity.cleanButton.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(repo.getLocalMediaById(old.localId));
        assertNotNull(repo.getLocalMediaById(recent.localId));
        assertNotNull(repo.getLocalMediaById(notBackedUp.localId));
        assertEquals(2, DeviceMedia.paths().size());
        assertEquals("2.93K can be freed", activity.releaseSizeTextView.getText().toString());
    }

    private static LocalMedia local(long date, long size) throws Exception {
        Uri row = DeviceMedia.add("DCIM/Camera", date + ".png", date, 0xff336699);
        return new LocalMedia(ContentUris.parseId(row), row.toString(), date, date, "image", size, date, 0, 0, 0);
    }

    private static CloudMedia cloud(long id, String md5) {
        return new CloudMedia(id, id, md5, "image", 1, 1, "", 1, 0, 0, "", 0, "", "fid" + id, 0, 0,
                new long[0], false);
    }
}
