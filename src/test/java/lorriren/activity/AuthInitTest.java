package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.data.LocalMedia;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

import server.ApiServer;
import server.MineState;

@RunWith(RobolectricTestRunner.class)
public class AuthInitTest extends ServerTest {

    @Test
    public void firstRunImportsTheDefaultFoldersAndOpensMain() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("Pictures/Screenshots", "b.png", 1500000100000L, 0xff00ff00);
        DeviceMedia.add("Download", "c.png", 1500000200000L, 0xff0000ff);
        Accounts.signIn("1500000021", "secret-pass");
        SessionState session = App.getInstance().getBean("session_state");

        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        ((CompoundButton) init.findViewById(R.id.sync_check)).setChecked(false);
        init.findViewById(R.id.btn).performClick();
        awaitTrue(init::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(init).getNextStartedActivity().getComponent().getClassName());
        assertEquals(100, session.getInitPhase());
        assertFalse(session.isSyncEnabled());
        awaitTrue(() -> Integer.valueOf(0).equals(MineState.settings("1500000021").get("auto_backup")));
        // the folders path.json marks for import come into the library, the others stay out
        assertEquals(2, imported().size());
        assertTrue(imported().contains(DeviceMedia.folder("DCIM/Camera") + "/a.png"));
        assertTrue(imported().contains(DeviceMedia.folder("Pictures/Screenshots") + "/b.png"));
    }

    @Test
    public void failedImportAsksToRetryAndResumesOnTheNextStart() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        Accounts.signIn("1500000022", "secret-pass");
        SessionState session = App.getInstance().getBean("session_state");
        int port = server.getAddress().getPort();
        server.stop(0);

        // the server is out of reach: "no" closes the screen without Main
        InitActivity first = Robolectric.buildActivity(InitActivity.class).setup().get();
        first.findViewById(R.id.btn).performClick();
        awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(1, session.getInitPhase());
        assertTrue(session.isSyncEnabled());

        // the next start goes on with the import; after a failure "yes" tries again
        Dialog shown = ShadowDialog.getLatestDialog();
        InitActivity next = Robolectric.buildActivity(InitActivity.class).setup().get();
        awaitTrue(() -> ShadowDialog.getLatestDialog() != shown);
        server = ApiServer.start(port);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(next::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.singletonList(DeviceMedia.folder("DCIM/Camera") + "/a.png"), imported());
    }

    private static List<String> imported() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : ((MediaRepository) App.getInstance().getBean("lib_dao")).getLocalMedia()) {
            paths.add(media.path);
        }
        return paths;
    }
}
