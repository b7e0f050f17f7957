/*
 * Friend-row counterpart of the contact listener. It toggles the friend in the adapter's
 * selectedFriends and republishes the combined contact-plus-friend count through countSubject.
 */
package lorriren.ui.adapter;

import android.widget.CompoundButton;

import lorriren.model.data.User;

class FriendCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final User friend;
  final SelectContactAdapter$FriendViewHolder holder;

  FriendCheckedListener(SelectContactAdapter$FriendViewHolder holder, User friend) {
    this.holder = holder;
    this.friend = friend;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Acts only while the checkbox is shown; checked changes at other times are ignored.
    if(this.holder.checkbox.isShown()) {
      if(isChecked) {
        this.holder.adapter.selectedFriends.add(this.friend);
      } else {
        this.holder.adapter.selectedFriends.remove(this.friend);
      }

      // Recomputed from both collections on every change rather than adjusted by one.
      this.holder.adapter.count = this.holder.adapter.selectedContacts.size() + this.holder.adapter.selectedFriends.size();
      this.holder.adapter.countSubject.onNext(this.holder.adapter.count);
    }
  }
}
