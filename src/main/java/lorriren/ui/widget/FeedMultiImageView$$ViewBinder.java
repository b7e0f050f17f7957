/*
 * Finds the four square thumbnail views and the mask text of a FeedMultiImageView by id, and
 * assigns them to its fields. unbind clears them again. findRequiredView fails when an id is
 * absent, and castView converts each view to its field type.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class FeedMultiImageView$$ViewBinder<T extends FeedMultiImageView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.mask_layer_text, "field 'maskText'");
    target.maskText = finder.castView(view, R.id.mask_layer_text, "field 'maskText'");
  }

  /**
   * Nulling the fields drops the widget's references to its child views.
   */
  @Override public void unbind(T target) {
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.maskText = null;
  }
}
