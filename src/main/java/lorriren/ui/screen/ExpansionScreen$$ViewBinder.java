/*
 * Binds ExpansionScreen's toolbar and mosaic view by id, casting each to its field type, and
 * clears both on unbind. Both lookups are required, so bind fails if either id is missing from the
 * layout.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class ExpansionScreen$$ViewBinder<T extends ExpansionScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'");
    target.mosaicView = finder.castView(view, R.id.mosaic_view, "field 'mosaicView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mosaicView = null;
  }
}
