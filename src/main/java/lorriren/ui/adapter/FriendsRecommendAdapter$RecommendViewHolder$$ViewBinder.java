/*
 * Wires the six view fields of the recommendation row holder to their views in the row, and nulls
 * them on unbind.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class FriendsRecommendAdapter$RecommendViewHolder$$ViewBinder<T extends FriendsRecommendAdapter$RecommendViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes bind fail with the quoted field description in
   * its message. A layout change therefore shows up on the first bind rather than later as a null
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friend_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.friend_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.apply_status, "field 'applyStatus'");
    target.applyStatus = finder.castView(view, R.id.apply_status, "field 'applyStatus'");
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend'");
    target.addFriend = finder.castView(view, R.id.add_friend, "field 'addFriend'");
    // divider is typed View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.my_friends_item_divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.reason = null;
    target.applyStatus = null;
    target.addFriend = null;
    target.divider = null;
  }
}
