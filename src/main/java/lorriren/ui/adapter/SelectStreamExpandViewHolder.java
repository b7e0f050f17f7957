/*
 * Holder for the stream picker's expand row. It inflates item_select_stream_expand into the parent
 * and binds annotated fields with ButterKnife.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectStreamExpandViewHolder extends InflatedViewHolder {
  SelectStreamExpandViewHolder(ViewGroup group) {
    super(group, R.layout.item_select_stream_expand);
    ButterKnife.bind(this, this.itemView);
  }
}
