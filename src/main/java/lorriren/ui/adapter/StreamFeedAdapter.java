/*
 * Adapter for a stream feed list: each item's type field picks the holder class, 1 for text rows
 * and 2 for text-with-image rows. Binding passes the item to the holder, which reads loaders,
 * formatter, user id, name map and subjects from this adapter's package-level fields.
 */
package lorriren.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import rx.subjects.PublishSubject;

import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.loader.FeedTextFormatter;
import lorriren.ui.widget.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StreamFeedAdapter extends LoadMoreAdapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount is zero until it is filled.
     */
    private List<FeedItem> items = new ArrayList<>();
    PublishSubject<Long> clickSubject;
    PublishSubject<Long> commentSubject;

    AvatarLoader avatarLoader;
    FeedTextFormatter contentFormatter;
    RequestManager imageLoader;
    long currentUserId;
    Map<Long, String> nameById;


    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new StreamFeedAdapter$TextFeedViewHolder(this, parent);
                break;
            case 2:
                holder = new StreamFeedAdapter$TextImageFeedViewHolder(this, parent);
                break;
            // Any type other than 1 or 2 fails here, so item types must stay within those two
            // values.
            default:
                throw new IllegalArgumentException("unknown view type of " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only FeedViewHolder subclasses.
        FeedViewHolder vh = (FeedViewHolder) holder;
        vh.bindItem(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
