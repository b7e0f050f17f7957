/*
 * Tap handler for a friend row in the contact picker that flips the row's check box from its
 * current checked state, making the whole row a toggle.
 */
package lorriren.ui.adapter;

import android.view.View;

class SelectContactFriendClickListener implements View.OnClickListener {
    final SelectContactAdapter adapter;
    final SelectContactAdapter$FriendViewHolder holder;

    SelectContactFriendClickListener(SelectContactAdapter adapter, SelectContactAdapter$FriendViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean checked = holder.checkbox.isChecked();
        holder.checkbox.setChecked(!checked);
    }
}
