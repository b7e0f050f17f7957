package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import lorriren.App;
import lorriren.flow.PathContainerView;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;
import lorriren.ui.dialog.StreamGuideDialog;
import lorriren.ui.stage.auth.view.RegisterCodeSceneView;

import java.nio.ByteBuffer;

import server.SmsCodes;

/**
 * A new user's way from the launcher to each tab, by touch, on a phone of 360 by 740 dp drawn with
 * native graphics: each control touched must be shown, more than 0 px, on the screen, and reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest extends ServerTest {

    @Test
    public void aNewUserReachesEachTabByTouchFromTheLauncher() throws Exception {
        // the native graphics look up their NIO buffer classes once; done here on the main thread,
        // not first on a thumbnail loader's thread, where that lookup can abort the test JVM
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(64));
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        App app = App.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Activity video = show(VideoSplashActivity.class, shadowOf(splash).getNextStartedActivity());
        touch(video, R.id.skip);
        Activity auth = show(AuthActivity.class, shadowOf(video).getNextStartedActivity());
        touch(scene(auth), R.id.register_btn);
        View register = scene(auth);
        type(register, R.id.name_edit, "Ada");
        type(register, R.id.mobile_edit, "15000000301");
        type(register, R.id.password_edit, "secret-pass");
        touch(register, R.id.register_btn);
        awaitTrue(() -> scene(auth) instanceof RegisterCodeSceneView);
        View code = scene(auth);
        type(code, R.id.code_edit, SmsCodes.last("register", "+8615000000301"));
        touch(code, R.id.verify_btn);
        awaitTrue(auth::isFinishing);

        Activity init = show(InitActivity.class, shadowOf(auth).getNextStartedActivity());
        touch(init, R.id.btn);
        awaitTrue(init::isFinishing);
        MainActivity main = show(MainActivity.class, shadowOf(init).getNextStartedActivity());
        touch(main, R.id.tab_stream);
        assertEquals(1, main.viewPager.getCurrentItem());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof StreamGuideDialog);
        touch(guide.getWindow().getDecorView(), R.id.create_stream);
        assertEquals(NewStreamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        touch(main, R.id.tab_search);
        assertEquals(2, main.viewPager.getCurrentItem());
        touch(main.minePresenter.getView(), R.id.search);
        assertEquals(SearchSuggestionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        touch(main, R.id.tab_mine);
        assertEquals(3, main.viewPager.getCurrentItem());
        touch(main, R.id.setting_item);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        touch(main, R.id.tab_lib);
        assertEquals(0, main.viewPager.getCurrentItem());
        RecyclerView timeline = main.findViewById(R.id.mosaic_view);
        awaitTrue(() -> timeline.getChildCount() > 1);
        View photo = null;
        for (int i = 0; i < timeline.getChildCount(); i++) {
            photo = timeline.getChildAt(i).isClickable() ? timeline.getChildAt(i) : photo;
        }
        assertNotNull("the timeline shows no photo", photo);
        touch(photo);
        assertEquals(LibPreviewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    private static View scene(Activity auth) {
        return ((PathContainerView) auth.findViewById(R.id.path_container_view)).getSceneView();
    }

    private static void touch(Activity activity, int id) {
        touch(activity.getWindow().getDecorView(), id);
    }

    private static void touch(View within, int id) {
        View view = within.findViewById(id);
        assertNotNull(within.getResources().getResourceEntryName(id) + " is not on this screen", view);
        touch(view);
    }

    /** Touches the middle of the view through the window's root, as a finger does. */
    private static void touch(View view) {
        View root = view.getRootView();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void type(View scene, int id, String text) {
        touch(scene, id);
        assertTrue(scene.getResources().getResourceEntryName(id) + " is not reached", scene.findViewById(id).hasFocus());
        ((TextView) scene.findViewById(id)).setText(text);
    }
}
