/*
 * Copies views from an inflated layout into the dialog's bound fields and clears them again. bind
 * looks up each id on the source through the Finder, casting where the field has a specific type.
 * unbind nulls every field that bind set, so the dialog keeps no view references afterward.
 */
package lorriren.ui.widget;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.zhujing.everphotoly.R;

public class MediaInfoDialog$$ViewBinder<T extends MediaInfoDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is absent, so all seven
    // views must exist in the layout passed as source.
    View view;
    view = finder.findRequiredView(source, R.id.grid,
        "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.grid, "field 'gridLayout'");
    view = finder.findRequiredView(source, R.id.vw_map,
        "field 'mapView'");
    target.mapView = finder.castView(view, R.id.vw_map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.scroll,
        "field 'scrollView'");
    // scrollView, noneInfoView, progressView and frameLayout are typed as plain View, so they are
    // stored without castView; only gridLayout, mapView and progressInfoView need a cast.
    target.scrollView = view;
    view = finder.findRequiredView(source, R.id.none_info,
        "field 'noneInfoView'");
    target.noneInfoView = view;
    view = finder.findRequiredView(source, R.id.progress,
        "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.layout,
        "field 'frameLayout'");
    target.frameLayout = view;
    view = finder.findRequiredView(source, R.id.progress_info,
        "field 'progressInfoView'");
    target.progressInfoView = finder.castView(view, R.id.progress_info, "field 'progressInfoView'");
  }

  @Override
  public void unbind(T target) {
    target.gridLayout = null;
    target.mapView = null;
    target.scrollView = null;
    target.noneInfoView = null;
    target.progressView = null;
    target.frameLayout = null;
    target.progressInfoView = null;
  }
}
