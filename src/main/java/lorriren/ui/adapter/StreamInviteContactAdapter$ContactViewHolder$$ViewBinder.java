/*
 * Attaches the contact row holder's name, extra and invite fields to views found by id in source,
 * casting the two text fields, and unbind sets all three back to null.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class StreamInviteContactAdapter$ContactViewHolder$$ViewBinder<T extends StreamInviteContactAdapter$ContactViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.extra, "field 'extra'");
    target.extra = finder.castView(view, R.id.extra, "field 'extra'");
    view = finder.findRequiredView(source, R.id.invite, "field 'inviteBtn'");
    // The invite button stays a plain View, so no cast is made.
    target.inviteBtn = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.extra = null;
    target.inviteBtn = null;
  }
}
