/*
 * Binds the name, extra and invite views of a contact invite row and clears them on unbind. A
 * missing id or a wrong widget type makes bind fail with the field named in the message.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class InviteContactAdapter$ContactViewHolder$$ViewBinder<T extends InviteContactAdapter$ContactViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.extra, "field 'extra'");
    target.extra = finder.castView(view, R.id.extra, "field 'extra'");
    // inviteBtn is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.invite, "field 'inviteBtn'");
    target.inviteBtn = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.extra = null;
    target.inviteBtn = null;
  }
}
