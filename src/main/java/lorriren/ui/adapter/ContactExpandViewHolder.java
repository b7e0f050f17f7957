/*
 * Row holder that inflates item_select_stream_expand into the given parent and binds its annotated
 * views with ButterKnife.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class ContactExpandViewHolder extends InflatedViewHolder {
  ContactExpandViewHolder(ViewGroup group) {
    super(group, R.layout.item_select_stream_expand);
    ButterKnife.bind(this, this.itemView);
  }
}
