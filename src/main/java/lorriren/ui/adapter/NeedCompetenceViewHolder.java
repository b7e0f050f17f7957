/*
 * View holder that inflates the item_need_competence layout for the invite contact adapter and
 * keeps a reference to that adapter; it binds no data.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

  class NeedCompetenceViewHolder extends InflatedViewHolder {
    final InviteContactAdapter adapter;

    public NeedCompetenceViewHolder(InviteContactAdapter adapter, ViewGroup parent) {
      super(parent, R.layout.item_need_competence);
      this.adapter = adapter;
    }
  }
