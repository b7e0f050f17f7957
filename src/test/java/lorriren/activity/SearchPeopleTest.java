package lorriren.activity;

import static lorriren.testing.SearchUi.firstLongClickable;
import static lorriren.testing.SearchUi.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.SearchSeeds;

/**
 * F4 face-cluster and person results, F5 creating a person and filing faces, F9 the pick-face
 * dialog, F8 confirming a person's faces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchPeopleTest extends ServerTest {

    private static SearchResultActivity clusterResults(long clusterId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("search_cluster_id", clusterId);
        intent.putExtra("search_type", 4);
        final SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        awaitTrue(() -> results.mediaList.size() == 2);
        return results;
    }

    /** Opens the pick-face dialog from the create-person button and waits for its rows. */
    private static RecyclerView openPicker(SearchResultActivity results) throws Exception {
        results.createPeopleBtn.performClick();
        final Dialog picker = ShadowDialog.getLatestDialog();
        awaitTrue(() -> picker.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        return (RecyclerView) picker.findViewById(R.id.list_view);
    }

    @Test
    public void clusterFacesBecomeANewPersonNamedInThePicker() throws Exception {
        String mobile = "1800000011";
        Accounts.signIn(mobile, "secret1");
        long a = SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/a.jpg");
        long b = SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/b.jpg");
        long cluster = SearchSeeds.cluster(mobile, a, b);
        SearchSeeds.person(mobile, "Ann", SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/c.jpg"));

        final SearchResultActivity results = clusterResults(cluster);
        assertTrue(results.createPeoplePromptBar.isShown());

        RecyclerView picker = openPicker(results);
        assertTrue(rowWithText(picker, "Ann") != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.search_input_et)).setText("Bob");
        awaitTrue(() -> picker.getChildCount() > 0 && rowWithText(picker, "Ann") == null);
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        awaitTrue(() -> results.searchType == 3 && results.mediaList.size() == 2);
        long bob = SearchSeeds.personNamed(mobile, "Bob");
        assertEquals(bob, results.peopleId);
        assertEquals(2, SearchSeeds.faces(bob).size());
        assertFalse(results.createPeoplePromptBar.isShown());
    }

    @Test
    public void clusterFacesFiledUnderAPersonWhoseFacesAreThenConfirmedOrTakenOff() throws Exception {
        String mobile = "1800000012";
        Accounts.signIn(mobile, "secret1");
        long cluster = SearchSeeds.cluster(mobile, SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/a.jpg"),
                SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/b.jpg"));
        final long ann = SearchSeeds.person(mobile, "Ann", SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/c.jpg"),
                SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/d.jpg"));

        final SearchResultActivity results = clusterResults(cluster);
        rowWithText(openPicker(results), "Ann").performClick();
        awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> results.peopleId == ann && results.mediaList.size() == 4);
        assertEquals(4, SearchSeeds.faces(ann).size());

        // Ann's own two faces wait for confirmation: the header opens the confirming screen.
        awaitTrue(() -> results.findViewById(R.id.confirm_layout).getVisibility() == View.VISIBLE);
        results.findViewById(R.id.confirm_layout).performClick();
        ShadowActivity.IntentForResult label = shadowOf(results).getNextStartedActivityForResult();
        assertEquals(ann, label.intent.getLongExtra("people_id", 0));
        final PeopleRegionLabelActivity confirm =
                Robolectric.buildActivity(PeopleRegionLabelActivity.class, label.intent).setup().get();
        final RecyclerView grid = (RecyclerView) confirm.findViewById(R.id.region_grid);
        awaitTrue(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        confirm.findViewById(R.id.confirm_btn).performClick();
        awaitTrue(confirm::isFinishing);
        Map<Long, Boolean> faces = SearchSeeds.faces(ann);
        assertEquals(3, faces.size());
        assertFalse(faces.containsValue(true));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(shadowOf(confirm).getResultIntent().getBooleanExtra("face_confirmed", false));

        shadowOf(results).receiveResult(label.intent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        awaitTrue(() -> results.mediaList.size() == 3);
        firstLongClickable(results.mosaicView).performLongClick();
        results.findViewById(R.id.action_remove_media_from_people).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> results.mediaList.size() == 2);
        assertEquals(2, SearchSeeds.faces(ann).size());
    }

    @Test
    public void aPersonTheServerDoesNotKnowShowsTheEmptyView() throws Exception {
        Accounts.signIn("1800000013", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("search_people_id", 999999L);
        intent.putExtra("search_type", 3);
        final SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        awaitTrue(() -> results.emptyView.getVisibility() == View.VISIBLE
                && results.progressBar.getVisibility() == View.GONE);
        assertTrue(results.mediaList.isEmpty());
    }
}
