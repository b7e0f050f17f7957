/*
 * ButterKnife view binder for a share row. bind finds the required name and icon views in source
 * and casts them into the holder's name and icon fields, failing if either is missing. unbind
 * nulls both.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class SelectContactAdapter$ShareViewHolder$$ViewBinder<T extends SelectContactAdapter$ShareViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.icon = null;
  }
}
