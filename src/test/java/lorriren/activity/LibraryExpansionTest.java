package lorriren.activity;

import static lorriren.testing.SearchUi.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.MediaRepository;
import lorriren.model.SessionState;
import lorriren.model.data.CloudMedia;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import server.SearchSeeds;

/** L3: the library's place and things pages show the tags of the cloud media; a tag opens its search. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExpansionTest extends ServerTest {

    /** The library tab after the first sync, swiped to the place page. */
    private static MainActivity openPlaces() throws Exception {
        // the first sync of the library, as the start screens run it
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toBlocking().lastOrDefault(0);
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle();
        ((lorriren.ui.widget.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        settle();
        return main;
    }

    /** The laid out tag grid of the library page titled titleRes. */
    private static RecyclerView grid(MainActivity main, int titleRes) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof LibExpansionFragment && main.getString(titleRes).equals(((LibExpansionFragment) page).type)) {
                    RecyclerView grid = (RecyclerView) page.getView().findViewById(R.id.mosaic_view);
                    grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                    grid.layout(0, 0, 480, 2000);
                    return grid;
                }
            }
        }
        return null;
    }

    @Test
    public void placeTagOfTheCloudMediaOpensItsSearch() throws Exception {
        Accounts.signIn("1600006001", "secret1");
        Set<Long> located = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            long id = SearchSeeds.photo("1600006001", "/sdcard/Trip/t" + i + ".jpg");
            SearchSeeds.located(id);
            located.add(id);
        }
        SearchSeeds.photo("1600006001", "/sdcard/Home/h.jpg");
        final MainActivity main = openPlaces();
        awaitTrue(() -> rowWithText(grid(main, R.string.location), "Places") != null);
        // one tag, the rest of its row filled with placeholders
        RecyclerView places = grid(main, R.string.location);
        assertEquals("Places\n", LibraryExternalTest.texts(places));

        rowWithText(places, "Places").performClick();
        Intent schema = shadowOf(main).getNextStartedActivity();
        SchemaActivity router = Robolectric.buildActivity(SchemaActivity.class, schema).setup().get();
        Intent search = shadowOf(router).getNextStartedActivity();
        assertEquals("Places", search.getStringExtra("search_query"));
        final SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        awaitTrue(() -> !results.mediaList.isEmpty());
        Set<Long> shown = new HashSet<>();
        for (Object media : results.mediaList) {
            shown.add(((CloudMedia) media).id);
        }
        assertEquals(located, shown);
    }

    @Test
    public void mediaWithoutPlaceOrThingLeaveThosePagesEmpty() throws Exception {
        Accounts.signIn("1600006002", "secret1");
        SearchSeeds.photo("1600006002", "/sdcard/Pictures/Screenshots/s.jpg");
        MainActivity main = openPlaces();
        // the server named the screenshot's tags, yet neither page has one of its type
        final MediaRepository lib = (MediaRepository) App.getInstance().getBean("lib_dao");
        awaitTrue(() -> lib.getTagById(2) != null);
        settle();
        assertEquals(0, grid(main, R.string.location).getAdapter().getItemCount());
        assertEquals(0, grid(main, R.string.entity).getAdapter().getItemCount());
    }
}
