package lorriren.activity;

import static lorriren.testing.SearchUi.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.data.CloudMedia;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NFeedsResponse;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.ui.main.MainDataManager;
import server.SearchSeeds;

/** F1 the suggestion feed tab of the main screen, F4 results of a tag link, E3 links open their own screens, F6/F7 hiding people. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchFeedTest extends ServerTest {

    @Test
    public void feedTabShowsTheServersSuggestionsLoadsMoreAndIgnoresOne() throws Exception {
        String mobile = "1800000041";
        Accounts.signIn(mobile, "secret1");
        // 21 days with three photos each: a suggestion per day, one more than a page holds
        for (int day = 0; day < 21; day++) {
            for (int i = 0; i < 3; i++) {
                SearchSeeds.daysBack(SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/f" + day + i + ".jpg"), day);
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitTrue(() -> MainDataManager.initialized);
        main.tabSearch.performClick();
        final RecyclerView list = (RecyclerView) main.minePresenter.getView().findViewById(R.id.list);
        awaitTrue(() -> list.getAdapter().getItemCount() == 20);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString();
        assertEquals("3 photos taken on " + first,
                ((TextView) list.getChildAt(0).findViewById(R.id.description)).getText().toString());

        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothScrollBy(0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitTrue(() -> list.getAdapter().getItemCount() == 21);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel).performClick();
        awaitTrue(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0
                && !first.contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.title)).getText()));
        // the server leaves the ignored day out of the feed
        for (NFeedsResponse.NNewFeed feed : ((LorrirenApi) App.getInstance().getBean("api")).listFeeds(30).data) {
            assertNotEquals(first, feed.suggestion.title);
        }
    }

    @Test
    public void linksOpenOnlyTheirOwnScreensAndATagLinkShowsTheSyncedPhotosOfTheTag() throws Exception {
        String mobile = "1800000042";
        Accounts.signIn(mobile, "secret1");
        SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/t0.jpg");
        SearchSeeds.photo(mobile, "/sdcard/Pictures/Screenshots/t1.jpg");
        SearchSeeds.photo(mobile, "/sdcard/Pictures/Screenshots/t2.jpg");
        // the first sync of the library, as the start screens run it
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().lastOrDefault(0);
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        // the main screen loads the names of the library's tags
        Robolectric.buildActivity(MainActivity.class).setup();
        final MediaRepository lib = (MediaRepository) App.getInstance().getBean("lib_dao");
        awaitTrue(() -> lib.getTagById(2) != null);

        assertEquals("[MainActivity, DirSettingActivity]", names(opened("lorriren://setting/dir")));
        assertEquals("[MainActivity]", names(opened("lorriren://nowhere/at/all")));
        List<Intent> tag = opened("lorriren://tags/2");
        // the main screen is in front, so the results alone open
        assertEquals("[SearchResultActivity]", names(tag));
        final SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, tag.get(0)).setup().get();
        awaitTrue(() -> results.mediaList.size() == 2);
        assertEquals("Screenshots", results.toolbar.getTitle().toString());
        for (Object media : results.mediaList) {
            assertEquals(true, ((CloudMedia) media).sourcePath.startsWith("/sdcard/Pictures/Screenshots/"));
        }
    }

    /** The screens that a link opened through the schema screen starts, in order. */
    private static List<Intent> opened(String link) {
        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // the most recent start comes first
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(schema).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        return started;
    }

    private static String names(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent intent : intents) {
            names.add(intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        return names.toString();
    }

    @Test
    public void peopleHiddenInTheHolderAreHiddenOnTheServerAndShownAgain() throws Exception {
        String mobile = "1800000043";
        Accounts.signIn(mobile, "secret1");
        SearchSeeds.person(mobile, "Bea", SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/p.jpg"));
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitTrue(() -> MainDataManager.initialized);
        // outside the main screen the list reads the people once, so wait until the sync holds them
        final MediaRepository lib = (MediaRepository) App.getInstance().getBean("lib_dao");
        awaitTrue(() -> !lib.getPeopleList().isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolderActivity.class);
        intent.putExtra("clz", PeopleClusterListFragment.class);
        HolderActivity holder = Robolectric.buildActivity(HolderActivity.class, intent).setup().get();
        final PeopleClusterListFragment people = (PeopleClusterListFragment)
                holder.getSupportFragmentManager().findFragmentById(android.R.id.content);
        awaitTrue(() -> rowWithText(people.screen.list, "Bea") != null);
        final LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
        Toolbar edit = (Toolbar) holder.findViewById(R.id.edit_toolbar);
        for (final int status : new int[]{2, 0}) {
            // the people menu's show/hide item, a tap on the face, then done
            people.refreshList();
            shadowOf(Looper.getMainLooper()).idle();
            rowWithText(people.screen.list, "Bea").performClick();
            edit.getMenu().performIdentifierAction(R.id.action_complete, 0);
            awaitTrue(() -> api.listPeople().data[0].status == status);
        }
        awaitTrue(() -> rowWithText(people.screen.list, "Bea") != null);
    }
}
