/*
 * Fills LibFragment's five view fields from the inflated fragment layout and clears them again.
 * Each id is looked up with findRequiredView, which reports the named field if the id is missing,
 * and the view is then cast to the field's declared type.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class LibFragment$$ViewBinder<T extends lorriren.ui.main.LibFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before any of these fields is used; LibFragment calls ButterKnife.bind right after
   * inflating the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_scale_switcher, "field 'switcher'");
    target.switcher = finder.castView(view, R.id.view_scale_switcher, "field 'switcher'");
    view = finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'");
    target.mosaicView = finder.castView(view, R.id.mosaic_view, "field 'mosaicView'");
    view = finder.findRequiredView(source, R.id.month_mosaic_view, "field 'monthMosaicView'");
    target.monthMosaicView = finder.castView(view, R.id.month_mosaic_view, "field 'monthMosaicView'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'fastScroller'");
    target.fastScroller = finder.castView(view, R.id.fast_scroller, "field 'fastScroller'");
    view = finder.findRequiredView(source, R.id.lib_root, "field 'libRoot'");
    target.libRoot = finder.castView(view, R.id.lib_root, "field 'libRoot'");
  }

  /**
   * Drops the fragment's references to its views by setting all five fields to null.
   */
  @Override public void unbind(T target) {
    target.switcher = null;
    target.mosaicView = null;
    target.monthMosaicView = null;
    target.fastScroller = null;
    target.libRoot = null;
  }
}
