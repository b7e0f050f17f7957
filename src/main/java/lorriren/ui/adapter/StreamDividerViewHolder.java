/*
 * Stateless view holder that inflates item_stream_divider for divider rows and binds no data.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class StreamDividerViewHolder extends InflatedViewHolder {
    StreamDividerViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_stream_divider);
    }
}
