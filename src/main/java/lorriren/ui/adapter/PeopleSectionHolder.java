/*
 * View holder for a section header in the people list that only inflates its layout.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PeopleSectionHolder extends InflatedViewHolder {
    public PeopleSectionHolder(ViewGroup view) {
        super(view, R.layout.item_people_section);
    }
}
