package lorriren.activity;

import static lorriren.activity.CleanDuplicateTest.sorted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import lorriren.App;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.CleanSeeds;

@RunWith(RobolectricTestRunner.class)
public class CleanRecyclerTest extends ServerTest {
    private static final String MOBILE = "2100000003";

    @Test
    public void recycleBinListsTrashRecoversDeletesForGoodAndEmpties() {
        Accounts.signIn(MOBILE, "secret21");
        long t = System.currentTimeMillis() - 3600_000L;
        long a = CleanSeeds.photo(MOBILE, 800, t);
        long b = CleanSeeds.photo(MOBILE, 700, t + 60_000);
        long c = CleanSeeds.photo(MOBILE, 600, t + 120_000);
        ((LorrirenApi) App.getInstance().getBean("api")).deleteMedia(Arrays.asList(a, b, c));

        RecyclerActivity activity = Robolectric.buildActivity(RecyclerActivity.class).setup().visible().get();
        awaitTrue(() -> activity.mosaicAdapter.getMediaList().size() == 3);

        longPressFirstCell(activity);
        activity.editToolbar.getMenu().performIdentifierAction(R.id.action_recovery, 0);
        awaitTrue(() -> activity.mosaicAdapter.getMediaList().size() == 2);
        assertEquals("[library, trash, trash]", sorted(CleanSeeds.state(a), CleanSeeds.state(b), CleanSeeds.state(c)));

        longPressFirstCell(activity);
        activity.editToolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        LibraryPreviewTest.clickPopup(R.id.action_delete);
        confirm();
        awaitTrue(() -> activity.mosaicAdapter.getMediaList().size() == 1);
        assertEquals("[library, purged, trash]", sorted(CleanSeeds.state(a), CleanSeeds.state(b), CleanSeeds.state(c)));

        activity.toolbar.getMenu().performIdentifierAction(R.id.action_more, 0);
        LibraryPreviewTest.clickPopup(R.id.action_clean_all);
        confirm();
        awaitTrue(() -> activity.blank.getVisibility() == View.VISIBLE);
        assertEquals("[library, purged, purged]", sorted(CleanSeeds.state(a), CleanSeeds.state(b), CleanSeeds.state(c)));
    }

    private static void longPressFirstCell(RecyclerActivity activity) {
        activity.mosaicView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.mosaicView.layout(0, 0, 1080, 1920);
        firstLongClickable(activity.mosaicView).performLongClick();
    }

    private static View firstLongClickable(View view) {
        if (view.isLongClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstLongClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }
}
