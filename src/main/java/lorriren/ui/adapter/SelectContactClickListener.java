/*
 * Tap handler for a contact row that inverts the row's check box, letting the whole row act as the
 * toggle.
 */
package lorriren.ui.adapter;

import android.view.View;

class SelectContactClickListener implements View.OnClickListener {
    final SelectContactAdapter adapter;
    final SelectContactAdapter$ContactViewHolder holder;

    SelectContactClickListener(SelectContactAdapter adapter, SelectContactAdapter$ContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean checked = holder.checkbox.isChecked();
        holder.checkbox.setChecked(!checked);
    }
}
