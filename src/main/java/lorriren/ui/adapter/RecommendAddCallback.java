/*
 * Handles the server reply to a friend-add request for one recommend row: a response code of 0
 * hides the add button and shows the be_friend status text in its place.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zhujing.everphotoly.R;

import lorriren.model.ex.api.data.NResponse;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class RecommendAddCallback extends WeakToastSubscriber<NResponse> {
  final FriendsRecommendAdapter$RecommendViewHolder holder;
  final FriendsRecommendAdapter adapter;

  RecommendAddCallback(FriendsRecommendAdapter adapter, Context context,
      FriendsRecommendAdapter$RecommendViewHolder holder) {
    super(context);
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void onNext(NResponse response) {
    // Any non-zero code leaves the row unchanged, so the add button stays visible.
    if (response.code == 0) {
      holder.addFriend.setVisibility(View.GONE);
      holder.applyStatus.setVisibility(View.VISIBLE);
      holder.applyStatus.setText(R.string.be_friend);
    }
  }
}
