package lorriren.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.CleanSeeds;

@RunWith(RobolectricTestRunner.class)
public class CleanDuplicateTest extends ServerTest {
    private static final String MOBILE = "2100000002";

    @Test
    public void similarPhotosAreGroupedAndTheNotBestOnesGoToTheRecycleBin() {
        Accounts.signIn(MOBILE, "secret21");
        long t = System.currentTimeMillis() - 3600_000L;
        long first = CleanSeeds.photo(MOBILE, 800, t);
        long second = CleanSeeds.photo(MOBILE, 800, t + 1000);
        long other = CleanSeeds.photo(MOBILE, 640, t + 60_000);

        CleanDuplicateActivity activity = Robolectric.buildActivity(CleanDuplicateActivity.class).setup().get();
        awaitTrue(() -> activity.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals(1, activity.screen.adapter.sections.size());
        assertEquals(2, activity.screen.adapter.sections.get(0).media.size());
        assertEquals(1, activity.screen.adapter.getSelectedMediaCollection().size());

        activity.findViewById(R.id.delete_selected_btn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("[library, library, trash]", sorted(CleanSeeds.state(first), CleanSeeds.state(second),
                CleanSeeds.state(other)));
    }

    static String sorted(String... states) {
        java.util.Arrays.sort(states);
        return java.util.Arrays.toString(states);
    }
}
