/*
 * Binds and clears the single red-dot view of the friend-request row. bind fails with the field
 * name in its message when apply_number is missing or is not a RedDotView.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class FriendsAdapter$FriendsApplyItemViewHolder$$ViewBinder<T extends FriendsAdapter$FriendsApplyItemViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_number, "field 'newFriendsDot'");
    target.newFriendsDot = finder.castView(view, R.id.apply_number, "field 'newFriendsDot'");
  }

  @Override public void unbind(T target) {
    target.newFriendsDot = null;
  }
}
