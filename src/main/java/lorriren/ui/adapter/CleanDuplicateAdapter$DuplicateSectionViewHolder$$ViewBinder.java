/*
 * Extends the mosaic section binder with one more field, deleteBtn. In both bind and unbind the
 * base binder runs first, so the inherited section fields are filled, and cleared, before this
 * class touches its own.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.mosaic.MosaicAdapter$MosaicSectionViewHolder$$ViewBinder;

public class CleanDuplicateAdapter$DuplicateSectionViewHolder$$ViewBinder<T extends CleanDuplicateAdapter$DuplicateSectionViewHolder>
    extends MosaicAdapter$MosaicSectionViewHolder$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
    target.deleteBtn = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.deleteBtn = null;
  }
}
