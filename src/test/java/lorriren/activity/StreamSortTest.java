package lorriren.activity;

import static lorriren.activity.StreamJobsTest.api;
import static lorriren.activity.StreamJobsTest.open;
import static lorriren.activity.StreamJobsTest.streamWithPhotos;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lorriren.App;
import lorriren.app.StreamSpirit;
import lorriren.model.StreamManager;
import lorriren.model.data.MediaKey;
import lorriren.testing.ServerTest;
import lorriren.ui.adapter.StreamAdapter;
import server.SearchSeeds;

@RunWith(RobolectricTestRunner.class)
public class StreamSortTest extends ServerTest {

    @Test
    public void sortingByPostingTimeReordersTheGrid() throws Exception {
        long id = streamWithPhotos("1700006001", "Walk", 1);
        long first = ((StreamManager) App.getInstance().getBean("stream_dao")).getStreamMedia(id).get(0).sourceId;
        Thread.sleep(1100);
        long later = SearchSeeds.photo("1700006001", "/sdcard/DCIM/later.jpg");
        SearchSeeds.daysBack(later, 1);
        api().addMediaToStream(id, Collections.singletonList(later));
        ((StreamSpirit) App.getInstance().getBean("sync_spirit")).observeCount().toList().toBlocking().single();

        StreamActivity activity = open(StreamActivity.class, id);
        awaitTrue(() -> shown(activity).size() == 2);
        assertEquals(Arrays.asList(first, later), shown(activity));

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_stream_sort, 0);
        MaterialDialog sort = (MaterialDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView rows = sort.getListView();
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        awaitTrue(() -> shown(activity).equals(Arrays.asList(later, first)));
        assertEquals(1, ((StreamManager) App.getInstance().getBean("stream_dao")).getStreamSort(id));
    }

    @Test
    public void photosPickedFromTheLibraryAreAddedToTheStream() throws Exception {
        lorriren.testing.Accounts.signIn("1700006002", "secret1");
        long photo = SearchSeeds.photo("1700006002", "/sdcard/DCIM/picked.jpg");
        long id = streamWithPhotos("1700006002", "Empty", 0);
        StreamActivity activity = open(StreamActivity.class, id);

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_media, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PickActivity.class.getName(), pick.getComponent().getClassName());
        PickActivity picker = Robolectric.buildActivity(PickActivity.class, pick).setup().get();
        picker.presenter.finishWithSelection(Collections.singleton(MediaKey.ofMedia(photo)));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        awaitTrue(() -> api().getStream(id).data.mediaCount == 1);
        awaitTrue(() -> shown(activity).equals(Collections.singletonList(photo)));
    }

    /** The media ids the stream's grid shows, in order. */
    static List<Long> shown(StreamActivity activity) {
        StreamAdapter adapter = activity.screen.getAdapter();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemId(i) != -1) {
                ids.add(adapter.getItemId(i));
            }
        }
        return ids;
    }
}
