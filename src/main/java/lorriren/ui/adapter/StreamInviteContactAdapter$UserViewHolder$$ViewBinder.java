/*
 * Links the user row holder's avatar, name, extra and invite fields to views found by id in
 * source, casting each to its declared type, and unbind clears all four.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class StreamInviteContactAdapter$UserViewHolder$$ViewBinder<T extends StreamInviteContactAdapter$UserViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.extra, "field 'extra'");
    target.extra = finder.castView(view, R.id.extra, "field 'extra'");
    view = finder.findRequiredView(source, R.id.invite, "field 'inviteBtn'");
    // Unlike the contact row, invite is cast here, since the holder declares it a TextView.
    target.inviteBtn = finder.castView(view, R.id.invite, "field 'inviteBtn'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.extra = null;
    target.inviteBtn = null;
  }
}
