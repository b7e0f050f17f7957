package lorriren.activity;

import static lorriren.testing.SearchUi.firstLongClickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.data.CloudMedia;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.util.FileUtils;
import server.SearchSeeds;
import solid.e.StoragePathUtils;

/** F3 search input, F4 text results with paging, F5 actions on the results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchQueryTest extends ServerTest {

    private static SearchResultActivity results(Intent intent) throws Exception {
        final SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        awaitTrue(() -> results.progressBar.getVisibility() != android.view.View.VISIBLE
                && !results.mediaList.isEmpty());
        return results;
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void typedQueryOpensTheServersHitsAndLoadsTheNextPage() throws Exception {
        Accounts.signIn("1800000001", "secret1");
        for (int i = 0; i < 35; i++) {
            SearchSeeds.photo("1800000001", "/sdcard/Beach/b" + i + ".jpg");
        }
        SearchSeeds.photo("1800000001", "/sdcard/DCIM/Camera/other.jpg");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchSuggestionActivity.class);
        SearchSuggestionActivity input = Robolectric.buildActivity(SearchSuggestionActivity.class, start).setup().get();
        input.searchInput.setText(" beach ");
        input.searchButton.performClick();

        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        assertEquals(Arrays.asList("beach"), session.getSearchHistory());
        Intent opened = shadowOf(input).getNextStartedActivity();
        assertEquals("beach", opened.getStringExtra("search_query"));

        final SearchResultActivity results = results(opened);
        assertEquals(30, results.mediaList.size());
        results.mosaicView.scrollToPosition(results.adapter.getItemCount() - 1);
        awaitTrue(() -> results.mediaList.size() == 35);
        for (Object media : results.mediaList) {
            assertEquals(true, ((CloudMedia) media).sourcePath.startsWith("/sdcard/Beach/"));
        }
    }

    @Test
    public void emptyQueryIsIgnoredWhileEnterAndPastQueriesSubmit() throws Exception {
        Accounts.signIn("1800000002", "secret1");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchSuggestionActivity.class);

        SearchSuggestionActivity input = Robolectric.buildActivity(SearchSuggestionActivity.class, start).setup().get();
        input.searchInput.setText("   ");
        input.searchButton.performClick();
        assertNull(shadowOf(input).getNextStartedActivity());
        assertFalse(input.isFinishing());

        input.searchInput.setText("camera");
        input.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("camera", shadowOf(input).getNextStartedActivity().getStringExtra("search_query"));

        input = Robolectric.buildActivity(SearchSuggestionActivity.class, start).setup().get();
        input.searchInput.setText("video");
        input.searchButton.performClick();

        input = Robolectric.buildActivity(SearchSuggestionActivity.class, start).setup().get();
        settle();
        assertEquals(2, input.list.getAdapter().getItemCount());
        input.list.getChildAt(1).performClick();
        assertEquals("camera", shadowOf(input).getNextStartedActivity().getStringExtra("search_query"));
        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        assertEquals(Arrays.asList("video", "camera"), session.getSearchHistory());
    }

    @Test
    public void selectedResultsAreDeletedMadeSecretDownloadedAndPreviewed() throws Exception {
        Accounts.signIn("1800000003", "secret1");
        long[] ids = new long[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = SearchSeeds.photo("1800000003", "/sdcard/DCIM/Camera/c" + i + ".jpg");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("search_query", "camera");
        final SearchResultActivity results = results(intent);
        assertEquals(3, results.mediaList.size());

        firstLongClickable(results.mosaicView).performLongClick();
        results.findViewById(R.id.action_delete).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.btn_positive).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> results.mediaList.size() == 2 && count(ids, "deleted") == 1);

        firstLongClickable(results.mosaicView).performLongClick();
        results.findViewById(R.id.action_encrypted).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitTrue(() -> results.mediaList.size() == 1 && count(ids, "secret") == 1);

        final CloudMedia last = (CloudMedia) results.mediaList.get(0);
        firstLongClickable(results.mosaicView).performLongClick();
        results.findViewById(R.id.action_download).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        final File saved = new File(StoragePathUtils.appDirectory,
                last.getKey() + "." + FileUtils.resolveExtension(last.sourcePath, last.format));
        awaitTrue(() -> saved.length() == last.fileSize);

        firstLongClickable(results.mosaicView).performClick();
        Intent preview = shadowOf(results).getNextStartedActivity();
        assertEquals(LibPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    private static int count(long[] ids, String state) {
        int n = 0;
        for (long id : ids) {
            if (state.equals(SearchSeeds.state(id))) {
                n++;
            }
        }
        return n;
    }
}
