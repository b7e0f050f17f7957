/*
 * Title row for the stream picker built on the same item_select_stream_section layout. It casts
 * the root to a TextView and shows a SelectStreamItem's text.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectStreamTitleViewHolder extends InflatedViewHolder {
  TextView titleView;

  SelectStreamTitleViewHolder(ViewGroup group) {
    super(group, R.layout.item_select_stream_section);
    this.titleView = (TextView)this.itemView;
  }

  void bind(SelectStreamItem item) {
    this.titleView.setText(item.text);
  }
}
