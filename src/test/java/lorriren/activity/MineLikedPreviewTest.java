package lorriren.activity;

import static lorriren.activity.MineViews.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import lorriren.App;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.testing.Accounts;
import lorriren.testing.ServerTest;
import lorriren.ui.widget.mosaic.MosaicView;
import server.MineSeeds;
import server.MineState;
import server.SearchSeeds;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineLikedPreviewTest extends ServerTest {

    @Test
    public void likedPreviewShowsTheLikeAndCommentsAndUnlikesOnTheServer() {
        Accounts.signIn("2000002301", "secret1");
        LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
        long trip = api.createStream("Trip").data.id;
        long liked = SearchSeeds.photo("2000002301", "/sdcard/DCIM/sea.jpg");
        api.addMediaToStream(trip, Collections.singletonList(liked));
        MineSeeds.user("2000002302", "Bea");
        MineSeeds.join(trip, "2000002302");
        MineSeeds.like(trip, liked, "2000002302");
        api.likeMedia(trip, liked, "1");

        ActivityController<LikedMediasActivity> opening = Robolectric.buildActivity(LikedMediasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LikedMediasActivity.class)).create();
        // the progress shows while the likes load and hides once they are in
        View progress = opening.get().findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        LikedMediasActivity likes = opening.start().postCreate(null).resume().visible().get();
        settle();
        MosaicView mosaic = likes.findViewById(R.id.mosaic_view);
        assertTrue(await(() -> mosaic.getChildCount() > 1));
        assertEquals(View.GONE, progress.getVisibility());
        for (int i = 0; i < mosaic.getChildCount(); i++) {
            if (MineViews.find(mosaic.getChildAt(i), "Trip") == null) {
                mosaic.getChildAt(i).performClick();
                break;
            }
        }
        LikedMediasPreviewActivity preview = open(LikedMediasPreviewActivity.class, shadowOf(likes).getNextStartedActivity());
        TextView praise = preview.findViewById(R.id.tv_praise_count);
        // the cached social data is empty until the comments are opened and fetched
        preview.findViewById(R.id.add_comment_btn).performClick();
        assertTrue(await(() -> "2".equals(praise.getText().toString())));

        preview.findViewById(R.id.tv_post).performClick();
        settle();
        ((EditText) preview.findViewById(R.id.et_post)).setText("Lovely sea");
        preview.findViewById(R.id.tv_post).performClick();
        assertTrue(await(() -> MineState.comments(trip, liked).equals(Arrays.asList("Lovely sea"))));

        preview.findViewById(R.id.like_btn).performClick();
        assertTrue(await(() -> MineState.likes(trip, liked) == 1));
        assertTrue(await(() -> "1".equals(praise.getText().toString())));
    }
}
