/*
 * Delegates a tap on a recommend row's add button to FriendsRecommendAdapter.loadRecommendDetail,
 * passing the user id captured at bind time and the holder so the originating row can be reached.
 */
package lorriren.ui.adapter;

import android.view.View;

class RecommendAddClickListener implements View.OnClickListener {
  final FriendsRecommendAdapter$RecommendViewHolder holder;
  final long userId;
  final FriendsRecommendAdapter adapter;

  RecommendAddClickListener(FriendsRecommendAdapter adapter, long userId,
      FriendsRecommendAdapter$RecommendViewHolder holder) {
    this.adapter = adapter;
    this.userId = userId;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    adapter.loadRecommendDetail(userId, holder);
  }

}
