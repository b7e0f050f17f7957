/*
 * Builds the row list for the stream adapter: an optional single row holding all feeds, then an
 * empty spacer row, then a group row followed by a spacer for each holder.
 */
package lorriren.ui.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import lorriren.model.data.MediaList;
import lorriren.ui.adapter.AbsStreamListAdapter;
import lorriren.ui.adapter.StreamRow;
import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.List;

public class StreamListAdapter extends AbsStreamListAdapter {
    public StreamListAdapter(Context context, com.bumptech.glide.RequestManager imageLoader) {
        super(context, imageLoader);
    }

    public void setStreamData(@NonNull List<StreamHolder> holders, List<MediaList> feed, RecyclerView listView, Context context) {
        List<StreamRow> rows = new ArrayList<>(holders.size());
        rows.clear();
        // The feed row is added only when there is at least one feed.
        if (feed.size() > 0) {
            rows.add(StreamRow.ofItems(feed));
        }
        // Example: one feed and two holders give the rows feed, empty, group, empty, group, empty,
        // six in all; with no feeds and no holders a single empty row remains.
        rows.add(StreamRow.ofEmpty());
        for (StreamHolder holder : holders) {
            rows.add(StreamRow.ofGroup(holder));
            rows.add(StreamRow.ofEmpty());
        }
        setItems(rows);
    }

}
