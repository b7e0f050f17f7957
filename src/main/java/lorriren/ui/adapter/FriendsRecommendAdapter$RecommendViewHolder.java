/*
 * Holds the views of one friend recommendation row from item_recommend_friend and binds them right
 * after inflation. The divider starts hidden here, and the adapter only ever sets it to GONE.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

class FriendsRecommendAdapter$RecommendViewHolder extends InflatedViewHolder {

  @Bind(R.id.friend_avatar) ImageView avatar;
  @Bind(R.id.name) TextView name;
  @Bind(R.id.reason) TextView reason;
  @Bind(R.id.apply_status) TextView applyStatus;
  @Bind(R.id.add_friend) Button addFriend;
  @Bind(R.id.my_friends_item_divider) View divider;

  public FriendsRecommendAdapter$RecommendViewHolder(ViewGroup parent) {
    super(parent,R.layout.item_recommend_friend);
    ButterKnife.bind(this,itemView);
    divider.setVisibility(View.GONE);
  }
}
