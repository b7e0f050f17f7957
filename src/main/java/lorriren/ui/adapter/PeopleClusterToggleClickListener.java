/*
 * Tap handler that flips a cluster's selection, storing the new state in the adapter's
 * clusterSelection map keyed by the cluster's numeric id and updating the row to match.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Identifier;

class PeopleClusterToggleClickListener implements View.OnClickListener {
    final PeopleClusterListAdapter$PeopleClusterViewHolder holder;
    final Identifier cluster;

    PeopleClusterToggleClickListener(PeopleClusterListAdapter$PeopleClusterViewHolder holder,
                                     Identifier cluster) {
        this.holder = holder;
        this.cluster = cluster;
    }

    @Override
    public void onClick(View v) {
        // With no entry yet, the current state is the cluster's visible flag; e.g. a visible
        // cluster with no entry reads true, stores false, then shows its check box and dims the
        // avatar to 0.5 alpha.
        Boolean selected = holder.adapter.clusterSelection.get(cluster.numericId) == null ? cluster.visible : holder.adapter.clusterSelection.get(cluster.numericId);
        holder.adapter.clusterSelection.put(cluster.numericId, !selected);
        if (selected) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.avatar.setAlpha(0.5f);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.avatar.setAlpha(1f);
        }
    }
}
