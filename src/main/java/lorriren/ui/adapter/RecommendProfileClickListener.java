/*
 * Opens the profile of the recommended user whose id was captured at bind time, via AppNavigator
 * with the clicked view's context.
 */
package lorriren.ui.adapter;

import android.view.View;

import lorriren.util.AppNavigator;

class RecommendProfileClickListener implements View.OnClickListener {
  final FriendsRecommendAdapter adapter;
  final long userId;

  RecommendProfileClickListener(FriendsRecommendAdapter adapter, long userId) {
    this.adapter = adapter;
    this.userId = userId;
  }

  @Override public void onClick(View v) {
    AppNavigator.openProfile(v.getContext(), userId);
  }
}
