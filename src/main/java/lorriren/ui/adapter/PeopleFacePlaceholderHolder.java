/*
 * View holder for a face placeholder row in the people list; it inflates the face placeholder
 * layout and keeps a reference to its owning adapter.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PeopleFacePlaceholderHolder extends InflatedViewHolder {
    final PeopleClusterListAdapter adapter;

    public PeopleFacePlaceholderHolder(PeopleClusterListAdapter adapter, ViewGroup view) {
        super(view, R.layout.item_face_placeholder);
        this.adapter = adapter;
    }
}
