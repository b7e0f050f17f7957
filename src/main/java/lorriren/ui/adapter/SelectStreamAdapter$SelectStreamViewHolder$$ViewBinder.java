/*
 * ButterKnife view binder for a stream row. bind requires the name and image views in source,
 * storing the name view in the holder's title field and the image in image, and fails if either is
 * missing. unbind nulls both.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class SelectStreamAdapter$SelectStreamViewHolder$$ViewBinder<T extends SelectStreamAdapter$SelectStreamViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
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
