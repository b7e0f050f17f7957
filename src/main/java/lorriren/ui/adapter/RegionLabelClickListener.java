/*
 * Tap handler for a region label row that toggles the row's check box and mirrors the new state
 * into the adapter's selection map under the region id.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.RegionLabel;

class RegionLabelClickListener implements View.OnClickListener {
    final PeopleRegionLabelAdapter adapter;
    final PeopleRegionLabelAdapter$RegionLabelViewHolder holder;
    final RegionLabel region;

    RegionLabelClickListener(PeopleRegionLabelAdapter adapter,
                             PeopleRegionLabelAdapter$RegionLabelViewHolder holder,
                             RegionLabel region) {
        this.adapter = adapter;
        this.holder = holder;
        this.region = region;
    }

    @Override
    public void onClick(View v) {
        // The check box's selected state is read first as the current value; e.g. an unselected
        // box becomes true in both the view and the map.
        boolean selected = !holder.checkbox.isSelected();
        holder.checkbox.setSelected(selected);

        adapter.selection.put(region.id, selected);
    }
}
