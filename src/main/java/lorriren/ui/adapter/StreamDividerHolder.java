/*
 * View holder for a divider row in stream lists, inflating item_stream_divider with nothing to
 * bind.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class StreamDividerHolder extends InflatedViewHolder {
    StreamDividerHolder(ViewGroup parent) {
        super(parent, R.layout.item_stream_divider);
    }

}
