/*
 * Long-press handler for a cluster row that marks the cluster selected in the adapter's
 * clusterSelection map, hides the row's check box and pushes true into editModeSubject to enter
 * edit mode.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Identifier;

class PeopleClusterLongClickListener implements View.OnLongClickListener  {
    final PeopleClusterListAdapter$PeopleClusterViewHolder holder;
    final Identifier cluster;

    PeopleClusterLongClickListener(PeopleClusterListAdapter$PeopleClusterViewHolder holder,
                                   Identifier cluster) {
        this.holder = holder;
        this.cluster = cluster;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.adapter.clusterSelection.put(cluster.numericId, true);
        holder.checkBox.setVisibility(View.INVISIBLE);

        holder.adapter.editModeSubject.onNext(true);

        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
