package lorriren.activity;

import static lorriren.testing.SearchUi.firstLongClickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.util.schema.SchemaRouter;
import server.SearchSeeds;

/** F2: a suggestion opened by its link, some photos left out, named and accepted as a stream. */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionDetailTest extends ServerTest {

    @Test
    public void suggestionLinkOpensThePhotosWhichAreAcceptedAsANamedStream() throws Exception {
        String mobile = "1800000021";
        Accounts.signIn(mobile, "secret1");
        for (int i = 0; i < 3; i++) {
            SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/s" + i + ".jpg");
        }
        // An account whose first sync is over, as the link's main step expects.
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        long suggestion = ((LorrirenApi) App.getInstance().getBean("api")).listFeeds(20).data.get(0).suggestion.suggestionId;

        Application app = RuntimeEnvironment.getApplication();
        SchemaRouter router = (SchemaRouter) App.getInstance().getBean("schema_kit");
        assertEquals(true, router.route(app, "lorriren://suggestions/" + suggestion));
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (!SuggestionDetailActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }

        final SuggestionDetailActivity detail = Robolectric.buildActivity(SuggestionDetailActivity.class, opened).setup().get();
        awaitTrue(() -> detail.adapter != null && detail.adapter.getSelectedCount() == 3);
        firstLongClickable(detail.mosaicView).performClick();
        assertEquals(2, detail.adapter.getSelectedCount());
        detail.saveBtn.performClick();

        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.name_edit)).setText("Trip");
        ((Toolbar) name.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_create, 0);
        awaitTrue(detail::isFinishing);
        assertEquals(Arrays.asList("Trip:2"), SearchSeeds.streams(mobile));
    }

    @Test
    public void suggestionWithoutIdClosesAndNothingIsSelectedLeavesSaveOff() throws Exception {
        Accounts.signIn("1800000022", "secret1");
        Intent none = new Intent(RuntimeEnvironment.getApplication(), SuggestionDetailActivity.class);
        assertEquals(true, Robolectric.buildActivity(SuggestionDetailActivity.class, none).create().get().isFinishing());

        for (int i = 0; i < 3; i++) {
            SearchSeeds.photo("1800000022", "/sdcard/DCIM/Camera/s" + i + ".jpg");
        }
        long suggestion = ((LorrirenApi) App.getInstance().getBean("api")).listFeeds(20).data.get(0).suggestion.suggestionId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestionDetailActivity.class);
        intent.putExtra("suggestion_id", suggestion);
        final SuggestionDetailActivity detail = Robolectric.buildActivity(SuggestionDetailActivity.class, intent).setup().get();
        awaitTrue(() -> detail.adapter != null && detail.adapter.getSelectedCount() == 3);
        detail.selectAllBtn.performClick();
        assertEquals(0, detail.adapter.getSelectedCount());
        assertFalse(detail.saveBtn.isEnabled());
    }
}
