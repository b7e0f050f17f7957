package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.UnreadBadgeCounter;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.RedDotView;

import rx.Subscription;

/**
 * 好友申请列表项ViewHolder
 */
class FriendsAdapter$FriendsApplyItemViewHolder extends InflatedViewHolder
    implements View.OnAttachStateChangeListener {
  @Bind(R.id.apply_number) RedDotView newFriendsDot;
  private Subscription unreadSubscription;

  /**
   * Binding must come first, because newFriendsDot is read when the row is attached to hook its
   * action into the "reddot_spirit" bean's unreadStreams. The row is unhooked again when it leaves
   * the window, so a closed screen is not kept by that app-wide subject.
   */
  public FriendsAdapter$FriendsApplyItemViewHolder(ViewGroup parent) {
    super(parent,  R.layout.item_friends_apply);
    ButterKnife.bind(this, itemView);
    itemView.addOnAttachStateChangeListener(this);
  }

  @Override public void onViewAttachedToWindow(View v) {
    unreadSubscription = ((UnreadBadgeCounter) App.getInstance().getBean("reddot_spirit")).unreadStreams.subscribe(newFriendsDot.getAction());
  }

  @Override public void onViewDetachedFromWindow(View v) {
    unreadSubscription.unsubscribe();
  }
}
