package lorriren.sync;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.LabelStore;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.data.MediaFolder;
import lorriren.model.library.LibState;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import solid.util.FileMd5;
import server.SyncSeeds;

@RunWith(RobolectricTestRunner.class)
public class SyncEngineTest extends ServerTest {

    private static String md5(String dir, String name) {
        return FileMd5.md5(new File(DeviceMedia.folder(dir), name).getPath());
    }

    /** Waits until the server holds exactly these uploads of the account. */
    private static void awaitUploads(String mobile, String... md5s) {
        HashSet<String> expected = new HashSet<>(Arrays.asList(md5s));
        await(() -> expected.equals(new HashSet<>(SyncSeeds.uploadedMd5s(mobile))));
        assertEquals(expected, new HashSet<>(SyncSeeds.uploadedMd5s(mobile)));
    }

    @Test
    public void photosOfTheChosenFoldersAreUploaded() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("DCIM/Camera", "big.png", 1500000100000L, 0xff00ff00);
        try (OutputStream out = new FileOutputStream(new File(DeviceMedia.folder("DCIM/Camera"), "big.png"), true)) {
            out.write(new byte[6 * 1024 * 1024]); // over 5 MiB: the chunked upload
        }
        DeviceMedia.add("Pictures/Screenshots", "s.png", 1500000200000L, 0xff0000ff);
        Accounts.signIn("2200000001", "secret1");
        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        session.setSyncEnabled(true);
        session.setSyncInMobileEnabled(true);
        // the first sync with only the camera folder chosen, as the folder settings keep it
        LabelStore dirs = (LabelStore) App.getInstance().getBean("dir_dao");
        List<MediaFolder> folders = dirs.getLabelsWithCounts();
        for (MediaFolder folder : folders) {
            folder.count = folder.key.equals(DeviceMedia.folder("DCIM/Camera")) ? 1 : 0;
        }
        dirs.saveLabels(folders);
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().lastOrDefault(0);

        awaitUploads("2200000001", md5("DCIM/Camera", "a.png"), md5("DCIM/Camera", "big.png"));
    }

    @Test
    public void anUploadedPhotoDeletedOnTheDeviceIsNoLongerCounted() throws Exception {
        DeviceMedia.install();
        android.net.Uri a = DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("DCIM/Camera", "b.png", 1500000100000L, 0xff00ff00);
        Accounts.signIn("2200000011", "secret1");
        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        session.setSyncEnabled(true);
        session.setSyncInMobileEnabled(true);
        DeviceMedia.importIntoLibrary();
        awaitUploads("2200000011", md5("DCIM/Camera", "a.png"), md5("DCIM/Camera", "b.png"));
        // a.png is deleted on the device, and the library scans the device again
        new File(DeviceMedia.folder("DCIM/Camera"), "a.png").delete();
        App.getInstance().getContentResolver().delete(a, null, null);
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().lastOrDefault(0);

        LibState state = ((MediaRepository) App.getInstance().getBean("lib_dao")).mediaListState;
        assertEquals(1, state.getUploadedCount());
        assertEquals(0, state.getUploadPendingCount());
    }
}
