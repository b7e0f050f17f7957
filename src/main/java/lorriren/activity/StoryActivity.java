/*
 * Builds a vertical, page-snapping list of story pages from one stream's media and shows it.
 * onCreate binds the views, then loadStories fetches the stream's media by the "stream_id" extra.
 * bindStories turns that media into a Stream of StoryPage objects kept in storyGroup.
 * setupRecycler then hands storyGroup to a StoryAdapter and reports scroll state through
 * showScrollState. The adapter field is used again in onResume to animate covers.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.StreamManager;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.Stream;
import lorriren.model.data.StoryPage;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.adapter.StoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoryActivity extends BaseGlideActivity {

    private Stream storyGroup;
    private StoryAdapter storyAdapter;
    private Toast toast;
    private StreamManager streamDao;

    /**
     * These fields are package-visible because the generated binder in this package assigns them;
     * they stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.list) RecyclerViewPager mRecyclerView;
    @Bind(R.id.position)
    TextView mPositionText;
    @Bind(R.id.count) TextView mCountText;
    @Bind(R.id.state) TextView mStateText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        ButterKnife.bind(this);
        // loadStories must come first, because setupRecycler passes storyGroup to the adapter and
        // storyGroup is null until bindStories sets it.
        loadStories();
        setupRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // storyAdapter is created in setupRecycler during onCreate, which always runs before
        // onResume.
        storyAdapter.animateCovers();
    }

    private void loadStories(){
        List<MediaItem> allMedia;
        // The cast assumes the "stream_dao" bean is a StreamManager; a missing "stream_id" extra
        // is read as 0L and passed on as is.
        streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        allMedia = streamDao.getStreamMediaList(getIntent().getLongExtra("stream_id", 0L));
        bindStories(allMedia);
    }

    /**
     * allMedia must hold at least one item: with an empty list, size() - 1 is -1 and get throws.
     * With 15 items, featuredOne is index 10 and featuredTwo is index min(20, 14) = 14.
     */
    private void bindStories(List<MediaItem> allMedia){
        List<StoryPage> storyModeList = new ArrayList<>();
        // A stream of fewer than 21 items features its last item in place of a missing one; the
        // first ten are also reused as single cards.
        Media featuredOne = allMedia.get(Math.min(10, allMedia.size() - 1));
        Media featuredTwo = allMedia.get(Math.min(20, allMedia.size() - 1));
        //add featured story
        storyModeList.add(new StoryPage(featuredOne.getKey().getMediaId(), 3,
                new StoryTwoItemList(this, featuredOne, featuredTwo),new ArrayList<MediaItem>()));
        //add single media cards
        int singleCount = Math.min(10, allMedia.size());
        Media oneMedia;
        // Gives up to 12 pages: one featured page, up to ten single cards and one pair card. Every
        // page carries featuredOne's media id, and only the second argument and the list type
        // differ.
        for (int i = 0; i < singleCount; i++) {
            oneMedia = allMedia.get(i);
            storyModeList.add(new StoryPage(featuredOne.getKey().getMediaId(),  1,
                    new StoryOneItemList(this, oneMedia ), new ArrayList<MediaItem>()));
        }
        //add pair card
        storyModeList.add(new StoryPage(featuredOne.getKey().getMediaId(), 4,
                new StoryPairList(this,featuredOne,featuredTwo),new ArrayList<MediaItem>()));
        // The Stream is built from the constant arguments 123L and 1, and its members become the
        // page list built above.
        storyGroup = new Stream(123L, 1);
        storyGroup.members = storyModeList;
    }
    
    private void setupRecycler(){
        toast = Toast.makeText(StoryActivity.this, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        LinearLayoutManager layout = new LinearLayoutManager(StoryActivity.this,LinearLayout.VERTICAL, false);
        storyAdapter = new StoryAdapter(storyGroup,StoryActivity.this,getGlideManager());
        mRecyclerView.setTriggerOffset(0.15f);
        mRecyclerView.setFlingFactor(0.25f);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setAdapter(storyAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        // Sets the state text to "Idle" during setup, so it shows a value before any scroll
        // happens.
        showScrollState(ViewPager.SCROLL_STATE_IDLE);
        mRecyclerView.setOnScrollListener(new StoryScrollListener(this));
        mRecyclerView.addOnLayoutChangeListener(new StoryLayoutChangeListener(this));
    }

    /**
     * Maps the ViewPager scroll-state constants to a label; any other value shows "Undefined".
     */
    void showScrollState(int state) {
        String stateName;
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                stateName = "Dragging";
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                stateName = "Flinging";
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                stateName = "Idle";
                break;
            default:
                stateName = "Undefined";
                break;
        }
        mStateText.setText(stateName);
    }
}
