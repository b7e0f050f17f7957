/*
 * Divider row for the stream picker that inflates item_select_stream_section_divider and binds
 * nothing.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectStreamDividerViewHolder extends InflatedViewHolder {
  SelectStreamDividerViewHolder(ViewGroup group) {
    super(group, R.layout.item_select_stream_section_divider);
  }
}
