package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import lorriren.App;
import lorriren.model.data.MediaKey;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.CleanSeeds;

@RunWith(RobolectricTestRunner.class)
public class LibraryPreviewTest extends ServerTest {

    @Test
    public void recycleBinPreviewShowsTheServersInfoOfThePhoto() throws Exception {
        Accounts.signIn("1600000051", "secret1");
        long t = System.currentTimeMillis() - 3600_000L;
        long a = CleanSeeds.photo("1600000051", 800, t);
        long b = CleanSeeds.photo("1600000051", 700, t + 60_000);
        ((LorrirenApi) App.getInstance().getBean("api")).deleteMedia(Arrays.asList(a, b));
        RecyclerActivity bin = Robolectric.buildActivity(RecyclerActivity.class).setup().visible().get();
        settle();
        bin.mosaicView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bin.mosaicView.layout(0, 0, 1080, 1920);
        LibraryDirTest.photoCells(bin.mosaicView).get(0).performClick();
        Intent open = shadowOf(bin).getNextStartedActivity();
        assertEquals("recycler", open.getStringExtra("from"));

        LibPreviewActivity preview = Robolectric.buildActivity(LibPreviewActivity.class, open).setup().visible().get();
        settle();
        menu(preview, R.id.action_more);
        clickPopup(R.id.action_info);
        settle();
        Dialog info = ShadowDialog.getLatestDialog();
        String shown = LibraryExternalTest.texts(info.getWindow().getDecorView());
        // the server's info of the photo the preview opened on
        long opened = MediaKey.parse(open.getStringExtra("media_key")).getMediaId();
        assertTrue(shown, shown.contains((opened == a ? 800 : 700) + " x 600"));
    }

    /** The preview that a click on the first photo of the library tab opens. */
    private static LibPreviewActivity openFromLibrary() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        awaitTrue(() -> LibraryDirTest.photoCells(main.findViewById(R.id.mosaic_view)).size() == 2);
        LibraryDirTest.photoCells(main.findViewById(R.id.mosaic_view)).get(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        LibPreviewActivity preview = Robolectric.buildActivity(LibPreviewActivity.class, open).setup().visible().get();
        settle();
        return preview;
    }

    /** A finger drags the photo from right to left. */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int x = 260; x >= 20; x -= 40) {
            t += 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t - 70, t, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 20, 200, 0));
    }

    @Test
    public void libraryPreviewSwipesToTheNextPhotoAndRemovesIt() throws Exception {
        LibrarySelectionTest.cloudPhotos("1600005011");
        LibPreviewActivity preview = openFromLibrary();
        MediaKey first = preview.screen.getCurrentMedia().getKey();
        View strip = preview.findViewById(R.id.gl_root_view);
        swipeLeft(strip);
        // the strip slides to the next photo over the next frames
        strip.draw(new Canvas());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        strip.draw(new Canvas());
        MediaKey shown = preview.screen.getCurrentMedia().getKey();
        assertTrue(!first.equals(shown));

        preview.findViewById(R.id.remove_btn).performClick();
        settle();
        // the first delete tells of the recycle bin, then the delete is confirmed
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> "trash".equals(CleanSeeds.state(shown.getMediaId())));
        assertEquals("library", CleanSeeds.state(first.getMediaId()));
    }

    @Test
    public void libraryPreviewDownloadsAndSharesThePhotoShown() throws Exception {
        LibrarySelectionTest.cloudPhotos("1600005012");
        LibrarySelectionTest.shareApp("Mailer");
        LibPreviewActivity preview = openFromLibrary();
        long shown = preview.screen.getCurrentMedia().getKey().getMediaId();
        menu(preview, R.id.action_more);
        clickPopup(R.id.action_download);
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> LibrarySelectionTest.downloaded(shown).exists());

        preview.findViewById(R.id.action_share_to_stream).performClick();
        settle();
        preview.findViewById(R.id.share_bar).findViewById(R.id.action_share_to_app).performClick();
        settle();
        StreamMembersTest.clickRow(ShadowDialog.getLatestDialog(), "Mailer");
        awaitTrue(() -> shadowOf(preview).peekNextStartedActivity() != null);
        Intent shared = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.example.share", shared.getComponent().getPackageName());
        ArrayList<Uri> files = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
    }

    static void menu(LibPreviewActivity preview, int id) {
        ((Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Clicks an item of the popup menu last shown. */
    static void clickPopup(int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getCount(); i++) {
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == itemId) {
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
            }
        }
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
