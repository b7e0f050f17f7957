/*
 * Holder that inflates item_share_section into the parent and keeps a reference to its
 * SelectContactAdapter; it binds no data.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class ShareSectionViewHolder extends InflatedViewHolder {
  final SelectContactAdapter adapter;

  ShareSectionViewHolder(SelectContactAdapter adapter, ViewGroup group) {
    super(group, R.layout.item_share_section);
    this.adapter = adapter;
  }
}
