/*
 * View holder for a face placeholder row in the people and cluster list; it inflates the
 * placeholder layout and paints the row white using the owning adapter's context resources.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PeopleClusterFacePlaceholderHolder extends InflatedViewHolder {
    final PeopleClusterListAdapter adapter;

    public PeopleClusterFacePlaceholderHolder(PeopleClusterListAdapter adapter, ViewGroup view) {
        super(view, R.layout.item_face_placeholder);
        this.adapter = adapter;
        itemView.setBackgroundColor(adapter.context.getResources().getColor(R.color.material_white));
    }
}
