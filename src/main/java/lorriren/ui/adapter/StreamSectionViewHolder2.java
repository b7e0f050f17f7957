/*
 * Section header holder for stream lists: inflates item_stream_section and shows a StreamRow's
 * title.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class StreamSectionViewHolder2 extends InflatedViewHolder {
  /**
   * Field initialisers run after super, so itemView is already set; the layout's root must be a
   * TextView or this cast fails.
   */
  TextView titleView = (TextView) itemView;

  StreamSectionViewHolder2(ViewGroup parent) {
    super(parent, R.layout.item_stream_section);
  }

  void bind(StreamRow streamRow) {
    titleView.setText(streamRow.title);
  }
}
