/*
 * ButterKnife view binder for a friend row. bind looks up the required name, contact_friend,
 * avatar and checkbox views in source and casts them into name, userInfo, avatar and checkbox,
 * failing if any is missing. unbind nulls the same four fields, so the holder keeps no views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class SelectContactAdapter$FriendViewHolder$$ViewBinder<T extends SelectContactAdapter$FriendViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The contact_friend view is stored in the field named userInfo.
    view = finder.findRequiredView(source, R.id.contact_friend, "field 'userInfo'");
    target.userInfo = finder.castView(view, R.id.contact_friend, "field 'userInfo'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.userInfo = null;
    target.avatar = null;
    target.checkbox = null;
  }
}
