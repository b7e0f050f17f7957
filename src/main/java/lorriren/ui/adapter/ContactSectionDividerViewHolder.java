/*
 * Divider row holder that only inflates item_select_stream_section_divider into the parent and
 * binds no data.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class ContactSectionDividerViewHolder extends InflatedViewHolder {

  ContactSectionDividerViewHolder(ViewGroup group) {
    super(group, R.layout.item_select_stream_section_divider);
  }
}
