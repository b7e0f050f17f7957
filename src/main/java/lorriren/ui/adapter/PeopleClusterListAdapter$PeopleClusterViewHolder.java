/*
 * Holds one face-cluster cell: it inflates item_face_cluster, lets ButterKnife fill avatar and
 * checkBox, and on each bind draws a text avatar from the cluster label. It then sets the
 * listeners and the checked look from the owning adapter's editMode and clusterSelection. The
 * adapter is read only at bind time, so a mode or selection change shows only after the cell is
 * bound again.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Identifier;
import lorriren.ui.loader.SimpleAvatarLoader;
import lorriren.ui.widget.CircleAvatarView;
import lorriren.ui.widget.InflatedViewHolder;

class PeopleClusterListAdapter$PeopleClusterViewHolder extends InflatedViewHolder {
    final PeopleClusterListAdapter adapter;

    @Bind(R.id.avatar)
    CircleAvatarView avatar;

    @Bind(R.id.checkbox)
    ImageView checkBox;

    public PeopleClusterListAdapter$PeopleClusterViewHolder(PeopleClusterListAdapter adapter, ViewGroup parent) {
        super(parent, R.layout.item_face_cluster);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Identifier cluster, SimpleAvatarLoader loader) {
        loader.loadTextAvatarDefault(cluster.label, avatar, 1);

        if (adapter.editMode) {
            itemView.setOnClickListener(new PeopleClusterToggleClickListener(this, cluster));
            // A pending clusterSelection entry holds the wished visible value and wins over
            // cluster.visible; the cell counts as selected when the cluster would end up hidden,
            // e.g. visible true with an entry of false gives selected true.
            boolean selected = adapter.clusterSelection.get(cluster.numericId) == null ? !cluster.visible : !adapter.clusterSelection.get(cluster.numericId);
            if (selected) {
                checkBox.setVisibility(View.VISIBLE);
                avatar.setAlpha(0.5f);
            } else {
                checkBox.setVisibility(View.INVISIBLE);
                avatar.setAlpha(1.0f);
            }
        } else {
            // Outside edit mode the check mark and dimming are reset, since a recycled cell may
            // still carry them from an edit-mode bind.
            checkBox.setVisibility(View.INVISIBLE);
            avatar.setAlpha(1.0f);
            itemView.setOnClickListener(new PeopleClusterOpenClickListener(this, cluster));
            itemView.setOnLongClickListener(new PeopleClusterLongClickListener(this, cluster));
        }

        // The background is set back to white on every bind, whatever the mode.
        itemView.setBackgroundColor(adapter.context.getResources().getColor(R.color.material_white));
    }
}
