package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import lorriren.util.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class LibraryTimelineTest extends ServerTest {

    @Test
    public void libraryTabShowsTheDevicePhotosAndOpensOne() throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("DCIM/Camera", "b.png", 1500000100000L, 0xff00ff00);
        Accounts.signIn("1600000091", "secret1");
        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        session.setSyncEnabled(true);
        session.setSyncInMobileEnabled(true);
        DeviceMedia.importIntoLibrary();
        awaitTrue(() -> ((MediaRepository) App.getInstance().getBean("lib_dao")).countCloudMedia() == 2);
        session.setInitPhase(100);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle();
        RecyclerView timeline = main.findViewById(R.id.mosaic_view);
        timeline.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        timeline.layout(0, 0, 480, 2000);
        assertEquals(2, LibraryDirTest.photoCells(timeline).size());
        // backed up, they stay under the day they were taken
        assertTrue(LibraryExternalTest.texts(timeline).contains(TimeFormatter.formatDayLabel(1500000000000L)));
        LibraryDirTest.photoCells(timeline).get(0).performClick();
        settle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LibPreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("lib", open.getStringExtra("from"));
    }
}
