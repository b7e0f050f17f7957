/*
 * Shows a story as a RecyclerView list, one item per StoryPage, and picks a holder from each
 * page's type field. getItemViewType returns the position itself, so onCreateViewHolder gets the
 * position back as viewType and reads that page's type. Media loads through PhotoCache with the
 * Glide RequestManager, sized to the whole screen. Each time a cover page is bound, its front and
 * behind views go into shared fields, which animateCovers passes to CoverAnimator.
 */
package lorriren.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.model.data.Stream;
import lorriren.model.data.StoryPage;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.preview.MediaDetailView;
import lorriren.util.CoverAnimator;

import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Stream story;

    private List<StoryPage> pages;
    /**
     * Views of the most recently bound cover holder. They stay null until a cover page is bound,
     * and animateCovers checks for that.
     */
    private MediaDetailView frontView;
    private MediaDetailView behindView;

    private com.bumptech.glide.RequestManager requestManager;

    private PhotoCache detailBinder;

    /**
     * Loads one media into a detail view at full screen width and height. The load listener gets
     * the adapter's single progressView and errorView, along with the same cache, request manager
     * and media.
     */
    private void bindPreview(MediaDetailView detailView, final Media media) {
        detailBinder.displayWithPreview(requestManager, media, detailView, solid.e.ViewUtils.getScreenWidth(activity),
                solid.e.ViewUtils.getScreenHeight(activity),
                detailView.createLoadListener(progressView, errorView, detailBinder, requestManager, media), false);
    }

    private int screenWidth;
    private int screenHeight;
    private View progressView;
    private View errorView;

    /**
     * pages is the stream's own members list, not a copy, so it must stay unchanged while
     * RecyclerView uses the adapter. The screen size is read once, here.
     */
    public StoryAdapter(Stream story, Activity activity,
                        com.bumptech.glide.RequestManager requestManager) {
        this.story = story;
        this.pages = story.members;
        detailBinder = new PhotoCache(activity);
        this.requestManager = requestManager;
        this.activity = activity;
        screenWidth = solid.e.ViewUtils.getScreenWidth(activity);
        screenHeight = solid.e.ViewUtils.getScreenHeight(activity);

        LayoutInflater li = LayoutInflater.from(activity);
        // The preview layout is inflated without a parent and is not attached. Only its progress
        // and error views are kept, for the load listeners.
        View preview = li.inflate(R.layout.item_stream_media_preview, null, false);

        progressView = preview.findViewById(R.id.progress);
        errorView = preview.findViewById(R.id.error_info);
    }

    /**
     * viewType is the adapter position, because getItemViewType returns it. For example, position
     * 2 holding a page of type 3 gets a CoverViewHolder. Types 0 and 2 use the story cover
     * holders, and any other value falls back to the one-media holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        InflatedViewHolder holder;
        switch (pages.get(viewType).type) {
            case 1:
                holder = new StoryAdapter$OneViewHolder(viewGroup);
                break;
            case 3:
                holder = new StoryAdapter$CoverViewHolder(viewGroup);
                break;
            case 4:
                holder = new StoryAdapter$CoverBackViewHolder(viewGroup);
                break;
            case 2:
                holder = new StoryCoverGridViewHolder(viewGroup);
                break;
            case 0:
                holder = new StoryCoverViewHolder(viewGroup);
                break;
            default:
                holder = new StoryAdapter$OneViewHolder(viewGroup);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoryPage page = pages.get(i);

        // Only cover and one-media holders load anything. The other holder kinds are left as they
        // were inflated.
        if (viewHolder instanceof StoryAdapter$CoverViewHolder) {
            StoryAdapter$CoverViewHolder holder = (StoryAdapter$CoverViewHolder) viewHolder;
            // The newest cover holder replaces the stored views, so a later animateCovers call
            // animates this holder.
            frontView = holder.front;
            behindView = holder.behind;
            // A cover page needs at least two medias: index 0 goes in front and index 1 behind.
            bindPreview(frontView, page.medias.get(0));
            bindPreview(behindView, page.medias.get(1));
            animateCovers();

        } else if (viewHolder instanceof StoryAdapter$CoverBackViewHolder) {
            // nothing to bind
        } else if (viewHolder instanceof StoryAdapter$OneViewHolder) {
            StoryAdapter$OneViewHolder holder = (StoryAdapter$OneViewHolder) viewHolder;
            // A one-media page shows only its first media.
            bindPreview(holder.one, page.medias.get(0));
        } else if (viewHolder instanceof StoryCoverGridViewHolder) {
            // nothing to bind
        } else if (viewHolder instanceof StoryCoverViewHolder) {
            // nothing to bind
        }
    }

    /**
     * Public so the owner can replay the animation. It does nothing until a cover page has been
     * bound.
     */
    public void animateCovers() {
        if (frontView != null && behindView != null) {
            CoverAnimator.playCover(activity, frontView, behindView);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();

    }

    /**
     * Each position gets its own view type, so a pooled holder is reused only for the same
     * position. This also lets onCreateViewHolder map the type back to its page.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
