/*
 * Lists region labels as avatar cells with a check mark, keeping an on/off map keyed by label id.
 * setLabels replaces the list, marks every label on and refreshes. onBindViewHolder draws the
 * check state and a text avatar, and passes the adapter, holder and label to
 * RegionLabelClickListener.
 */
package lorriren.ui.adapter;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import lorriren.model.data.RegionLabel;
import lorriren.ui.loader.SimpleAvatarLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeopleRegionLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RegionLabel> labels = new ArrayList<>();
    /**
     * ArrayMap from RegionLabel.id to its checked state; getSelection hands it out.
     */
    Map<Long, Boolean> selection = new ArrayMap<>();
    private SimpleAvatarLoader imageLoader;

    public PeopleRegionLabelAdapter(SimpleAvatarLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setLabels(List<RegionLabel> labels) {
        this.labels.clear();
        this.labels.addAll(labels);

        this.selection.clear();
        for (RegionLabel r : labels) {
            this.selection.put(r.id, true);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live map rather than a copy, so changes made through it show on the next bind.
     */
    public Map<Long, Boolean> getSelection() {
        return selection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same holder type.
        return new PeopleRegionLabelAdapter$RegionLabelViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionLabel label = labels.get(position);
        PeopleRegionLabelAdapter$RegionLabelViewHolder hld = (PeopleRegionLabelAdapter$RegionLabelViewHolder)holder;

        // A missing id yields null, which is not Boolean.TRUE, so that label shows unchecked.
        hld.checkbox.setSelected(selection.get(label.id) == Boolean.TRUE);

        imageLoader.loadTextAvatarDefault(label.label, hld.avatarView, 1);

        hld.itemView.setOnClickListener(new RegionLabelClickListener(this, hld, label));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
