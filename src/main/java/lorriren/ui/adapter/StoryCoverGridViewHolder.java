/*
 * Holder that inflates item_story_cover into the parent and binds its annotated views with
 * ButterKnife against the item view.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class StoryCoverGridViewHolder extends InflatedViewHolder {
  public StoryCoverGridViewHolder(ViewGroup group) {
    super(group, R.layout.item_story_cover);
    ButterKnife.bind(this, this.itemView);
  }
}
