/*
 * Connects each view field of the friend row holder to its view in the inflated row, and clears
 * those fields again on unbind.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class FriendsAdapter$FriendItemViewHolder$$ViewBinder<T extends FriendsAdapter$FriendItemViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks the id up under source and fails with an error naming the quoted
   * field when the view is absent. castView then casts the view to the field's declared type and
   * fails the same way on a mismatch.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friend_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.friend_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.friend_index, "field 'friendIndex'");
    target.friendIndex = finder.castView(view, R.id.friend_index, "field 'friendIndex'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.contact_friend, "field 'userInfo'");
    target.userInfo = finder.castView(view, R.id.contact_friend, "field 'userInfo'");
    // divider is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.my_friends_item_divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.apply_status, "field 'applyStatus'");
    target.applyStatus = finder.castView(view, R.id.apply_status, "field 'applyStatus'");
  }

  /**
   * Nulls all six view references so the holder stops pointing into the old row.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.friendIndex = null;
    target.userName = null;
    target.userInfo = null;
    target.divider = null;
    target.applyStatus = null;
  }
}
