/*
 * Binds the six view fields of a LaminatedImagesLayout to child views looked up by id in the given
 * source, and clears those fields again on unbind. The layout's onFinishInflate reaches bind
 * through ButterKnife.bind.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class LaminatedImagesLayout$$ViewBinder<T extends lorriren.ui.widget.LaminatedImagesLayout> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Each field takes the same two steps. findRequiredView fails, naming the quoted field, if the
    // id is missing from source. castView then converts the found View to the field's declared
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.imageLayout1, "field 'imageLayout1'");
    target.imageLayout1 = finder.castView(view, R.id.imageLayout1, "field 'imageLayout1'");
    view = finder.findRequiredView(source, R.id.imageLayout2, "field 'imageLayout2'");
    target.imageLayout2 = finder.castView(view, R.id.imageLayout2, "field 'imageLayout2'");
    view = finder.findRequiredView(source, R.id.imageLayout3, "field 'imageLayout3'");
    target.imageLayout3 = finder.castView(view, R.id.imageLayout3, "field 'imageLayout3'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
  }

  /**
   * Nulling the fields drops the target's direct references to the views, but the lists the layout
   * built from them still hold them.
   */
  @Override public void unbind(T target) {
    target.imageLayout1 = null;
    target.imageLayout2 = null;
    target.imageLayout3 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
  }
}
