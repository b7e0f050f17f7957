/*
 * Extends the mosaic media binder with the duplicate-only views. bind and unbind call the base
 * first so the inherited mosaic fields are handled, then add bestIndicator and scaleBtn as plain
 * Views. ButterKnife finds this class by the holder's class name plus $$ViewBinder, so the two
 * names must stay paired.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.mosaic.MosaicAdapter$MosaicMediaViewHolder$$ViewBinder;

public class CleanDuplicateAdapter$DuplicateMediaViewHolder$$ViewBinder<T extends CleanDuplicateAdapter$DuplicateMediaViewHolder>
    extends MosaicAdapter$MosaicMediaViewHolder$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.best_indicator, "field 'bestIndicator'");
    target.bestIndicator = view;
    view = finder.findRequiredView(source, R.id.scale_btn, "field 'scaleBtn'");
    target.scaleBtn = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.bestIndicator = null;
    target.scaleBtn = null;
  }
}
