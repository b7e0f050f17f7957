/*
 * Binds the name and image fields of an app row holder by resource id, taking the title field from
 * R.id.name, and nulls both on unbind. castView infers each view's type from the field it is
 * assigned to.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class AppListAdapter$AppViewHolder$$ViewBinder<T extends AppListAdapter$AppViewHolder>
    implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'title'");
    target.title = finder.castView(view, R.id.name, "field 'title'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.image = null;
  }
}
