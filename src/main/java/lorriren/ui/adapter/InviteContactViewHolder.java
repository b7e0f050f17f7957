/*
 * Holder that inflates item_need_competence into the parent and keeps the invite adapter it
 * belongs to, without binding any data itself.
 */
package lorriren.ui.adapter;

import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class InviteContactViewHolder extends InflatedViewHolder {
  final StreamInviteContactAdapter adapter;

  public InviteContactViewHolder(StreamInviteContactAdapter adapter, ViewGroup group) {
    super(group, R.layout.item_need_competence);
    this.adapter = adapter;
  }
}
