/*
 * Click handler for a cluster row that opens that cluster's search screen through AppNavigator,
 * using the activity held by the holder's adapter and the cluster's numeric id.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.Identifier;
import lorriren.util.AppNavigator;

class PeopleClusterOpenClickListener implements View.OnClickListener {
    final PeopleClusterListAdapter$PeopleClusterViewHolder holder;
    final Identifier cluster;

    PeopleClusterOpenClickListener(PeopleClusterListAdapter$PeopleClusterViewHolder
                                                   holder, Identifier cluster) {
        this.holder = holder;
        this.cluster = cluster;
    }

    @Override
    public void onClick(View v) {
        AppNavigator.openSearchCluster(holder.adapter.activity, cluster.numericId);
    }
}
