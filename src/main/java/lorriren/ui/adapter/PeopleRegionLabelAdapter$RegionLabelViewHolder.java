/*
 * Holds one region-label cell: it inflates item_region_label and lets ButterKnife fill avatarView
 * and checkbox, which PeopleRegionLabelAdapter then sets directly.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PeopleRegionLabelAdapter$RegionLabelViewHolder extends InflatedViewHolder {

    @Bind(R.id.avatar)
    ImageView avatarView;

    @Bind(R.id.checkbox)
    ImageView checkbox;

    public PeopleRegionLabelAdapter$RegionLabelViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_region_label);
        ButterKnife.bind(this, itemView);
    }
}
