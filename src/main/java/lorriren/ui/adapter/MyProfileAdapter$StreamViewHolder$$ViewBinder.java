/*
 * Binds and releases the seven view fields of a stream entry row by resource id. `bind` requires
 * each view to exist in `source` and casts it to the field type, except `newFlag` and `pinFlag`,
 * which are plain `View`s assigned directly. The `update` id fills the field named `info`.
 * `unbind` nulls all seven fields.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class MyProfileAdapter$StreamViewHolder$$ViewBinder<T extends MyProfileAdapter$StreamViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.update, "field 'info'");
    // Id `update` maps to the field `info`, so a rename must keep both this id and the layout in
    // step.
    target.info = finder.castView(view, R.id.update, "field 'info'");
    view = finder.findRequiredView(source, R.id.debug_info, "field 'debugInfo'");
    target.debugInfo = finder.castView(view, R.id.debug_info, "field 'debugInfo'");
    view = finder.findRequiredView(source, R.id.new_flag, "field 'newFlag'");
    target.newFlag = view;
    view = finder.findRequiredView(source, R.id.pin_flag, "field 'pinFlag'");
    // `pinFlag`, like `newFlag`, needs no cast because the field is a plain `View`.
    target.pinFlag = view;
    view = finder.findRequiredView(source, R.id.images, "field 'imageListView'");
    target.imageListView = finder.castView(view, R.id.images, "field 'imageListView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override public void unbind(T target) {
    // Releases the same seven fields that `bind` assigned.
    target.title = null;
    target.info = null;
    target.debugInfo = null;
    target.newFlag = null;
    target.pinFlag = null;
    target.imageListView = null;
    target.tvDate = null;
  }
}
