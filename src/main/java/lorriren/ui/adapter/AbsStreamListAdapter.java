/*
 * Base adapter for a stream list that mixes four row kinds: section headers, streams, a
 * pending-streams block and dividers. Subclasses hand rows to setItems. Each row's type picks the
 * holder class in onCreateViewHolder, and the same row is read again in onBindViewHolder, so type
 * and payload must agree: type 2 reads group and type 3 reads items. The user store, photo cache,
 * request manager and feed formatter are built once in the constructor and passed to every bind
 * rather than kept in the holders.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import lorriren.App;
import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.loader.FeedTextFormatter;
import lorriren.ui.widget.HotspotInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsStreamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Looked up from the App bean registry under user_dao; the cast fails if that bean is not a
     * MediaStore2.
     */
    private final MediaStore2 userDao;
    private com.bumptech.glide.RequestManager requestManager;

    /**
     * Handed to every pending-streams holder, so taps from its cards and section actions all
     * arrive on this one subject.
     */
    public final rx.subjects.PublishSubject<HotspotInfo> suggestionClicks = rx.subjects.PublishSubject.create();

    public final rx.subjects.PublishSubject<Long> idClicks = rx.subjects.PublishSubject.create();

    private PhotoCache mediaLoader;
    private Context context;

    private final FeedTextFormatter nameFormatter;

    private List<StreamRow> items = new ArrayList<>();

    public AbsStreamListAdapter(Context context, com.bumptech.glide.RequestManager requestManager) {
        this.context = context;

        this.userDao = (MediaStore2) App.getInstance().getBean("user_dao");
        this.mediaLoader = new PhotoCache(context);
        this.requestManager = requestManager;

        nameFormatter = new FeedTextFormatter(context, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value back as the type argument of onCreateViewHolder.
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // view types: 1 section, 2 stream, 3 pending streams, 4 divider
        RecyclerView.ViewHolder holder;
        if (type == 1) {
            holder = new StreamSectionViewHolder2(parent);
        } else if (type == 2) {
            holder = new AbsStreamListAdapter$StreamViewHolder(parent);
        } else if (type == 3) {
            holder = new AbsStreamListAdapter$PendingStreamsViewHolder(context, parent);
        } else if (type == 4) {
            holder = new StreamDividerHolder(parent);
        } else {
            // A row type outside 1 to 4 fails here, when its holder is created, not when setItems
            // receives the row.
            throw new IllegalArgumentException("unknown view type " + type);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        StreamRow item = items.get(position);

        if (holder instanceof StreamSectionViewHolder2) {
            ((StreamSectionViewHolder2) holder).bind(item);

        } else if (holder instanceof AbsStreamListAdapter$StreamViewHolder) {
            StreamHolder h = item.group;
            ((AbsStreamListAdapter$StreamViewHolder) holder).bindStream(context, mediaLoader, userDao, h, requestManager, nameFormatter, position);

            // A fresh listener is made on each bind and carries this row's StreamHolder and
            // position, replacing whatever listener the recycled holder had.
            holder.itemView.setOnClickListener(new StreamClickListener(this, h, position));

        } else if (holder instanceof AbsStreamListAdapter$PendingStreamsViewHolder) {
            ((AbsStreamListAdapter$PendingStreamsViewHolder) holder).bindSuggestions(item.items, suggestionClicks, mediaLoader, requestManager);

        } else if (holder instanceof StreamDividerHolder) {
            // do nothing
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected void setItems(List<StreamRow> items) {
        // Copies the given rows into the adapter's own list, so later changes to the caller's list
        // are not seen until setItems runs again. notifyDataSetChanged then rebinds every visible
        // row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
