/*
 * Binds LibExpansionScreen's state text and mosaic view by id, casting each to its field type, and
 * nulls both on unbind. Both lookups are required, so bind fails if either id is missing.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class LibExpansionScreen$$ViewBinder<T extends LibExpansionScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.state_content, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.state_content, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'");
    target.mosaicView = finder.castView(view, R.id.mosaic_view, "field 'mosaicView'");
  }

  @Override public void unbind(T target) {
    target.tvState = null;
    target.mosaicView = null;
  }
}
