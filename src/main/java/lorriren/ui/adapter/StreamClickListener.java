/*
 * Handles a tap on a stream row. It emits the stream id on the adapter's idClicks, then clears the
 * row's hasMore and updated flags.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.ui.select.StreamHolder;

class StreamClickListener implements View.OnClickListener {
    final StreamHolder item;
    final int position;
    final AbsStreamListAdapter adapter;

    StreamClickListener(AbsStreamListAdapter adapter, StreamHolder item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.idClicks.onNext(item.stream.id);
        // The row at the stored position is rebound only when a flag was actually set, so repeat
        // taps cause no redraw.
        if (item.hasMore || item.updated) {
            item.hasMore = false;
            item.updated = false;
            adapter.notifyItemChanged(position);
        }
    }
}
