package lorriren.ui.adapter;

import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.UnreadBadgeCounter;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.RedDotView;

/**
 * 好友申请列表项ViewHolder
 */
class FriendsAdapter$FriendsApplyItemViewHolder extends InflatedViewHolder {
  @Bind(R.id.apply_number) RedDotView newFriendsDot;

  /**
   * Binding must come first, because newFriendsDot is read right after to hook its action into the
   * "reddot_spirit" bean's unreadStreams. This happens once per created holder.
   */
  public FriendsAdapter$FriendsApplyItemViewHolder(ViewGroup parent) {
    super(parent,  R.layout.item_friends_apply);
    ButterKnife.bind(this, itemView);
    ((UnreadBadgeCounter) App.getInstance().getBean("reddot_spirit")).unreadStreams.subscribe(newFriendsDot.getAction());
  }
}
