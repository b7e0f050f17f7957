/*
 * Holder that inflates the tag-cover placeholder layout and exposes nothing else, so rows using it
 * need no binding.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class TagCoverPlaceholderViewHolder extends InflatedViewHolder {

  public TagCoverPlaceholderViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_tag_cover_placeholder);
  }

}
