/*
 * Section header row that inflates item_select_stream_section, whose root must be a TextView, and
 * shows a ContactListItem's text there.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectStreamSectionViewHolder extends InflatedViewHolder {
  TextView titleView;

  SelectStreamSectionViewHolder(ViewGroup group) {
    super(group, R.layout.item_select_stream_section);
    this.titleView = (TextView)this.itemView;
  }

  /**
   * Only ofText rows carry text; every other ContactListItem kind passes null here.
   */
  void bind(ContactListItem item) {
    this.titleView.setText(item.text);
  }
}
