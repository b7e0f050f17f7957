/*
 * Builds the row list of a stream picker and turns rows into views. setStreams stores a read-only
 * view of the streams and calls rebuild, which lays out a header row and then stream rows and
 * refreshes the view. getItemViewType gives each row's type to onCreateViewHolder. Stream rows
 * share one PhotoCache and RequestManager for their images, and stream rows and the expand row get
 * click listeners that receive this adapter.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import lorriren.model.cache.PhotoCache;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.InflatedViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final PhotoCache imageLoader;
    private final com.bumptech.glide.RequestManager requestManager;

    /**
     * Rows in display order, indexed by adapter position; only rebuild changes the list.
     */
    private List<SelectStreamItem> rows = new ArrayList<>();
    List<StreamHolder> streams;
    /**
     * Exposed as an Observable through getClickSubject; no method in this class emits on it.
     */
    rx.subjects.PublishSubject<StreamHolder> clickSubject = rx.subjects.PublishSubject.create();
    /**
     * When false, rebuild caps stream rows at 5000 and adds one ofEmpty row if more exist.
     */
    boolean showAll = false;

    public SelectStreamAdapter(Context context,  com.bumptech.glide.RequestManager requestManager) {
        this.context = context;
        this.imageLoader = new PhotoCache(context);
        this.requestManager = requestManager;
    }

    public void setStreams(@NonNull List<StreamHolder> streams) {
        this.streams = Collections.unmodifiableList(streams);
        rebuild();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        InflatedViewHolder holder;
        if (type == 2) {
            holder = new SelectStreamAdapter$SelectStreamViewHolder(parent);
        } else if (type == 1) {
            holder = new SelectStreamTitleViewHolder(parent);
        } else if (type == 3) {
            holder = new SelectStreamExpandViewHolder(parent);
        } else if (type == 5) {
            holder = new SelectStreamDividerViewHolder(parent);
        } else if (type == 6) {
            holder = new FuzzySearchViewHolder(this, parent, this.streams);
        } else {
            throw new IllegalArgumentException("unknown view type of " + type);
        }
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectStreamAdapter$SelectStreamViewHolder) {
            StreamHolder stream = rows.get(position).stream;
            SelectStreamAdapter$SelectStreamViewHolder streamHolder = (SelectStreamAdapter$SelectStreamViewHolder) holder;
            streamHolder.bind(context, imageLoader, requestManager, stream);
            holder.itemView.setOnClickListener(new StreamItemClickListener(this, stream));
        } else if (holder instanceof SelectStreamTitleViewHolder) {
            ((SelectStreamTitleViewHolder) holder).bind(rows.get(position));
        } else if (holder instanceof SelectStreamExpandViewHolder) {
            holder.itemView.setOnClickListener(new SelectStreamClickListener(this));
        } else if (holder instanceof SelectStreamDividerViewHolder) {
        } else if (holder instanceof FuzzySearchViewHolder) {
        } else {
            throw new IllegalArgumentException("unknown view type of "  + holder.getClass());
        }
    }

    public rx.Observable<StreamHolder> getClickSubject() {
        return clickSubject;
    }

    @Override public int getItemCount() {
        return rows.size();
    }

    @Override public int getItemViewType(int position) {
        return rows.get(position).type;
    }

    /**
     * Needs streams to be set, since it reads streams.size(). Example: 5002 streams with showAll
     * false gives a header, 5000 stream rows and one ofEmpty row, 5002 rows in all. With showAll
     * true it gives 5003 rows.
     */
    final void rebuild () {
        rows.clear();
        rows.add(SelectStreamItem.ofHeader());
        if (showAll) {
            for (StreamHolder holder : streams) {
                rows.add(SelectStreamItem.ofStream(holder));
            }
        } else {
            for (int i = 0; i < Math.min(5000, streams.size()); i++){
                StreamHolder holder = streams.get(i);
                rows.add(SelectStreamItem.ofStream(holder));
            }
            if (streams.size() > 5000) {
                rows.add(SelectStreamItem.ofEmpty());
            }
        }
        notifyDataSetChanged();
    }
}
