/*
 * Uses the same layout and binding as the grid variant: it inflates item_story_cover and binds
 * annotated views with ButterKnife.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class StoryCoverViewHolder extends InflatedViewHolder {
  public StoryCoverViewHolder(ViewGroup group) {
    super(group, R.layout.item_story_cover);
    ButterKnife.bind(this, this.itemView);
  }
}
