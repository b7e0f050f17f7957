/*
 * Connects StreamMultiImageView to its view tree for ButterKnife. bind looks up R.id.inner_layout
 * under source, fails when that id is absent, and casts the view into innerLayout; unbind clears
 * that field.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class StreamMultiImageView$$ViewBinder<T extends lorriren.ui.widget.StreamMultiImageView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inner_layout, "field 'innerLayout'");
    target.innerLayout = finder.castView(view, R.id.inner_layout, "field 'innerLayout'");
  }

  @Override public void unbind(T target) {
    target.innerLayout = null;
  }
}
