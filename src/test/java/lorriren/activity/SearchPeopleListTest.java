package lorriren.activity;

import static lorriren.testing.SearchUi.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorriren.App;
import lorriren.model.MediaRepository;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.ui.main.MainDataManager;
import server.SearchSeeds;

/** F6 and F7: the people list hosted by HolderActivity after the main screen has loaded. */
@RunWith(RobolectricTestRunner.class)
public class SearchPeopleListTest extends ServerTest {

    @Test
    public void holderShowsTheServersPeopleAndOpensOnesPhotos() throws Exception {
        String mobile = "1800000031";
        Accounts.signIn(mobile, "secret1");
        long ann = SearchSeeds.person(mobile, "Ann", SearchSeeds.photo(mobile, "/sdcard/DCIM/Camera/a.jpg"));
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitTrue(() -> MainDataManager.initialized);
        // outside the main screen the list reads the people once, so wait until the sync holds them
        final MediaRepository lib = (MediaRepository) App.getInstance().getBean("lib_dao");
        awaitTrue(() -> !lib.getPeopleList().isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HolderActivity.class);
        intent.putExtra("clz", PeopleClusterListFragment.class);
        final HolderActivity holder = Robolectric.buildActivity(HolderActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) holder.findViewById(R.id.list);
        awaitTrue(() -> rowWithText(list, "Ann") != null);
        rowWithText(list, "Ann").performClick();
        Intent opened = shadowOf(holder).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ann, opened.getLongExtra("search_people_id", 0));
    }
}
