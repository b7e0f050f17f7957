package lorriren.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import server.SyncSeeds;
import solid.util.FileMd5;

@RunWith(RobolectricTestRunner.class)
public class SyncMediaChangeTest extends ServerTest {

    private static String md5(String name) {
        return FileMd5.md5(new File(DeviceMedia.folder("DCIM/Camera"), name).getPath());
    }

    @Test
    public void aPhotoTakenWhileTheAppRunsIsUploaded() throws Exception {
        DeviceMedia.install();
        Accounts.signIn("2200000031", "secret1");
        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        session.setSyncEnabled(true);
        session.setSyncInMobileEnabled(true);
        DeviceMedia.add("DCIM/Camera", "old.png", 1500000000000L, 0xffff0000);
        DeviceMedia.importIntoLibrary();
        assertEquals(true, await(() -> SyncSeeds.uploadedMd5s("2200000031").contains(md5("old.png"))));

        // the camera writes a photo of the same size as one in the cloud: the MediaStore tells its
        // observers, the md5 tells the two apart
        DeviceMedia.add("DCIM/Camera", "new.png", 1500000100000L, 0xff00ff00);
        assertEquals(true, await(() -> SyncSeeds.uploadedMd5s("2200000031").contains(md5("new.png"))));
        assertEquals(2, SyncSeeds.uploadedMd5s("2200000031").size());
    }
}
