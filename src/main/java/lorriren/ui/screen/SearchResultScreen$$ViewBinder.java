/*
 * Binds SearchResultScreen's edit toolbar and mosaic layout as required views and nulls both on
 * unbind. The mosaic layout is stored as a plain View, so it skips the cast.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ExToolbar;

public class SearchResultScreen$$ViewBinder<T extends SearchResultScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'");
    target.editToolbar = finder.castView(view, R.id.edit_toolbar, "field 'editToolbar'");
    view = finder.findRequiredView(source, R.id.mosaic_layout, "field 'mosaicLayout'");
    target.mosaicLayout = view;
  }

  @Override public void unbind(T target) {
    target.editToolbar = null;
    target.mosaicLayout = null;
  }
}
