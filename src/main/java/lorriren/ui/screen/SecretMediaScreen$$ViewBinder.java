/*
 * Binds SecretMediaScreen's empty-state view, toolbar, edit toolbar and mosaic layout as required
 * views. The two toolbars are cast to their declared type, while emptyView and mosaicLayout stay
 * plain Views. unbind nulls all four.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ExToolbar;

public class SecretMediaScreen$$ViewBinder<T extends SecretMediaScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'");
    target.editToolbar = finder.castView(view, R.id.edit_toolbar, "field 'editToolbar'");
    view = finder.findRequiredView(source, R.id.mosaic_layout, "field 'mosaicLayout'");
    target.mosaicLayout = view;
  }

  @Override public void unbind(T target) {
    target.emptyView = null;
    target.toolbar = null;
    target.editToolbar = null;
    target.mosaicLayout = null;
  }
}
