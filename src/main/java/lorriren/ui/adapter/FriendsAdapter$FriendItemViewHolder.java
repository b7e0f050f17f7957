/*
 * Holds the views of one friend row inflated from item_friends. The constructor inflates through
 * the parent class and then binds the annotated fields, so they are set before any adapter code
 * reads them.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.InflatedViewHolder;

/**
 * 联系人列表项ViewHolder
 */
class FriendsAdapter$FriendItemViewHolder extends InflatedViewHolder {

  @Bind(R.id.friend_avatar) ImageView avatar;
  @Bind(R.id.friend_index) TextView friendIndex;
  @Bind(R.id.user_name) TextView userName;
  @Bind(R.id.contact_friend) TextView userInfo;
  @Bind(R.id.my_friends_item_divider) View divider;
  @Bind(R.id.apply_status) TextView applyStatus;

  public FriendsAdapter$FriendItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_friends);
    ButterKnife.bind(this,itemView);
  }
}
