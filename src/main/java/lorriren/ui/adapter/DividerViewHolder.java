/*
 * View holder that only inflates the recommend-friend section divider layout; it has no fields or
 * binding.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class DividerViewHolder extends InflatedViewHolder {

  public DividerViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_recommend_friend_section_divider);
  }
}
