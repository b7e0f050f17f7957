package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        LibraryExternalTest.settle();
        bin.mosaicView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bin.mosaicView.layout(0, 0, 1080, 1920);
        LibraryDirTest.photoCells(bin.mosaicView).get(0).performClick();
        Intent open = shadowOf(bin).getNextStartedActivity();
        assertEquals("recycler", open.getStringExtra("from"));

        LibPreviewActivity preview = Robolectric.buildActivity(LibPreviewActivity.class, open).setup().visible().get();
        LibraryExternalTest.settle();
        menu(preview, R.id.action_more);
        clickPopup(R.id.action_info);
        LibraryExternalTest.settle();
        Dialog info = ShadowDialog.getLatestDialog();
        String shown = LibraryExternalTest.texts(info.getWindow().getDecorView());
        // the server's info of the photo the preview opened on
        long opened = MediaKey.parse(open.getStringExtra("media_key")).getMediaId();
        assertTrue(shown, shown.contains((opened == a ? 800 : 700) + " x 600"));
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
