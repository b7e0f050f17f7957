/*
 * View holder for a section header row in the cluster list; it only inflates its layout and binds
 * nothing.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PeopleClusterSectionHolder extends InflatedViewHolder {
    public PeopleClusterSectionHolder(ViewGroup view) {
        super(view, R.layout.item_people_cluster_section);
    }
}
