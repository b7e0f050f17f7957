/*
 * View holder for the contact picker's item_need_competence row, the same layout the face-target
 * picker uses; it binds nothing.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class SelectContactNeedCompetenceHolder extends InflatedViewHolder {
    final SelectContactAdapter adapter;

    public SelectContactNeedCompetenceHolder(SelectContactAdapter adapter, ViewGroup view) {
        super(view, R.layout.item_need_competence);
        this.adapter = adapter;
    }
}
