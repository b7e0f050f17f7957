/*
 * Binds the media holder's four views from the inflated item layout by id, and nulls them again on
 * unbind so the holder stops referencing those views.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class MosaicGridAdapter$MediaViewHolder$$ViewBinder<T extends MosaicGridAdapter$MediaViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so all four ids
    // must exist in the item layout; castView then converts each view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.debug_info, "field 'debug'");
    target.debug = finder.castView(view, R.id.debug_info, "field 'debug'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.indicator = null;
    target.checkbox = null;
    target.debug = null;
  }
}
