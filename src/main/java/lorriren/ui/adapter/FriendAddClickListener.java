/*
 * Emits the User bound to this row on the adapter's friendsSubject when its add control is tapped,
 * leaving the handling to subscribers.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.model.data.User;

class FriendAddClickListener implements View.OnClickListener {
  final FriendsAdapter adapter;
  final User friend;

  FriendAddClickListener(FriendsAdapter adapter, User friend) {
    this.adapter = adapter;
    this.friend = friend;
  }

  @Override public void onClick(View v) {
    adapter.friendsSubject.onNext(friend);
  }
}
