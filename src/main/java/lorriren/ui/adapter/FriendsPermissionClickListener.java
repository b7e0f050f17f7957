/*
 * On a tap, opens the friends-recommend screen through AppNavigator, using the clicked view's own
 * context.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.util.AppNavigator;

class FriendsPermissionClickListener implements View.OnClickListener {
  final FriendsAdapter adapter;

  FriendsPermissionClickListener(FriendsAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    AppNavigator.openFriendsRecommend(v.getContext());
  }
}
