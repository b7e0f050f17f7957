/*
 * View holder for the picker row that inflates item_need_competence, the same layout the
 * contact-selection adapter uses, and keeps its adapter.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class PickFaceNeedCompetenceHolder extends InflatedViewHolder {
    final PickFaceTargetAdapter adapter;

    public PickFaceNeedCompetenceHolder(PickFaceTargetAdapter adapter, ViewGroup view) {
        super(view, R.layout.item_need_competence);
        this.adapter = adapter;
    }
}
