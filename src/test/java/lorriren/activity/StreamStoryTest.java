package lorriren.activity;

import static lorriren.activity.StreamJobsTest.open;
import static lorriren.activity.StreamJobsTest.streamWithPhotos;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.zhujing.everphotoly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lorriren.App;
import lorriren.model.StreamManager;
import lorriren.model.data.MediaItem;
import lorriren.model.data.StoryPage;
import lorriren.testing.ServerTest;
import lorriren.ui.adapter.StoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class StreamStoryTest extends ServerTest {

    @Test
    public void theStoryOfAStreamShowsItsOwnMediaAsPages() throws Exception {
        long id = streamWithPhotos("1700000071", "Story", 21);
        List<MediaItem> media = ((StreamManager) App.getInstance().getBean("stream_dao")).getStreamMediaList(id);

        StoryActivity activity = open(StoryActivity.class, id);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        assertEquals(12, list.getAdapter().getItemCount());
        java.lang.reflect.Field pages = StoryAdapter.class.getDeclaredField("pages");
        pages.setAccessible(true);
        List<StoryPage> story = (List<StoryPage>) pages.get(list.getAdapter());
        assertEquals(media.get(10).getKey().getMediaId(), story.get(0).medias.get(0).getKey().getMediaId());
        assertEquals(media.get(20).getKey().getMediaId(), story.get(0).medias.get(1).getKey().getMediaId());
        assertEquals(media.get(3).getKey().getMediaId(), story.get(4).medias.get(0).getKey().getMediaId());
    }

    @Test
    public void aStreamOfFewerThanTwentyOneMediaStillHasItsStory() throws Exception {
        long id = streamWithPhotos("1700000072", "Short story", 5);
        RecyclerView list = (RecyclerView) open(StoryActivity.class, id).findViewById(R.id.list);
        assertEquals(7, list.getAdapter().getItemCount());
    }
}
