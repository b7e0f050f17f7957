/*
 * ButterKnife view binder for a contact row. bind finds the required name, phone and checkbox
 * views in source and casts each into the matching holder field, failing on the first one that is
 * missing. unbind sets all three back to null so the holder no longer references the views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class SelectContactAdapter$ContactViewHolder$$ViewBinder<T extends SelectContactAdapter$ContactViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.checkbox = null;
  }
}
