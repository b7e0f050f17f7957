/*
 * View holder that builds its view from the item_media_placeholder layout for the given parent,
 * through InflatedViewHolder.
 */
package lorriren.ui.widget.mosaic;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PlaceholderViewHolder extends InflatedViewHolder {
    public PlaceholderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_media_placeholder);
    }
}
