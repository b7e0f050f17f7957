package lorriren.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import lorriren.App;
import lorriren.model.LabelStore;
import lorriren.model.SessionState;
import lorriren.model.data.MediaFolder;
import lorriren.testing.Accounts;
import lorriren.testing.DeviceMedia;
import lorriren.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class LibraryTabTest extends ServerTest {

    private MainActivity openLibrary(String mobile) throws Exception {
        DeviceMedia.install();
        DeviceMedia.add("DCIM/Camera", "a.png", 1500000000000L, 0xffff0000);
        DeviceMedia.add("Pictures/Screenshots", "c.png", 1500000200000L, 0xff0000ff);
        Accounts.signIn(mobile, "secret1");
        DeviceMedia.importIntoLibrary();
        ((SessionState) App.getInstance().getBean("session_state")).setInitPhase(100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle();
        return main;
    }

    @Test
    public void tabMenuOpensSearchAndSwitchesTheViewMode() throws Exception {
        MainActivity main = openLibrary("1600000301");
        main.findViewById(R.id.search).performClick();
        settle();
        assertEquals(SearchSuggestionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.more_btn).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        ListView items = (ListView) find(popup.getContentView(), ListView.class);
        // the day view laid out, as on screen: its first shown month is what the month view opens at
        View days = main.findViewById(R.id.mosaic_view);
        days.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 480, 2000);
        items.performItemClick(null, 0, items.getItemIdAtPosition(0));
        settle();
        // in the month view the menu offers the day view
        main.findViewById(R.id.more_btn).performClick();
        settle();
        popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        assertEquals(true, LibraryExternalTest.texts(popup.getContentView()).startsWith(main.getString(R.string.day_view) + "\n"));
    }

    /** The first shown view of the given type under view (a RecyclerView: the one with the grid's id). */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown() && (type != RecyclerView.class || view.getId() == R.id.recycler_view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void localFoldersShowAndTurnOffBackup() throws Exception {
        MainActivity main = openLibrary("1600000302");
        ((lorriren.ui.widget.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4);
        settle();
        RecyclerView grid = (RecyclerView) find(main.findViewById(R.id.view_pager), RecyclerView.class);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        String shown = LibraryExternalTest.texts(grid);
        assertEquals(true, shown.contains("Camera") && shown.contains("Screenshots"));

        View camera = LibraryExternalTest.texts(grid.getChildAt(0)).contains("Camera") ? grid.getChildAt(0) : grid.getChildAt(1);
        camera.findViewById(R.id.sync_state_image).performClick();
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        Map<String, Integer> saved = new HashMap<>();
        for (MediaFolder folder : ((LabelStore) App.getInstance().getBean("dir_dao")).getLabels()) {
            saved.put(folder.key, folder.count);
        }
        assertEquals(Integer.valueOf(2), saved.get(DeviceMedia.folder("DCIM/Camera")));
        assertEquals(Integer.valueOf(1), saved.get(DeviceMedia.folder("Pictures/Screenshots")));
    }

    @Test
    public void selectedPhotoIsDeletedFromTheTimeline() throws Exception {
        MainActivity main = openLibrary("1600000303");
        RecyclerView timeline = main.findViewById(R.id.mosaic_view);
        timeline.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        timeline.layout(0, 0, 480, 2000);
        LibraryDirTest.photoCells(timeline).get(0).performLongClick();
        settle();
        main.findViewById(R.id.share_bar).findViewById(R.id.action_delete).performClick();
        settle();
        // the first delete tells of the recycle bin, then the delete is confirmed
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        timeline.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        timeline.layout(0, 0, 480, 2000);
        assertEquals(1, LibraryDirTest.photoCells(timeline).size());
    }
}
