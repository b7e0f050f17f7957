/*
 * Fills TagBar's six view fields for ButterKnife. bind looks up the three filter containers and
 * their three label views under source and fails on any absent id. unbind clears all six fields.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class TagBar$$ViewBinder<T extends lorriren.ui.widget.TagBar> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_filter, "field 'categoryFilterView'");
    // The filter fields are declared as View, so these views are stored without a cast. The tag
    // labels go through castView to match their TextView fields.
    target.categoryFilterView = view;
    view = finder.findRequiredView(source, R.id.category_tag, "field 'categoryTagView'");
    target.categoryTagView = finder.castView(view, R.id.category_tag, "field 'categoryTagView'");
    view = finder.findRequiredView(source, R.id.location_filter, "field 'locationFilterView'");
    target.locationFilterView = view;
    view = finder.findRequiredView(source, R.id.location_tag, "field 'locationTagView'");
    target.locationTagView = finder.castView(view, R.id.location_tag, "field 'locationTagView'");
    view = finder.findRequiredView(source, R.id.entity_filter, "field 'entityFilterView'");
    target.entityFilterView = view;
    view = finder.findRequiredView(source, R.id.entity_tag, "field 'entityTagView'");
    target.entityTagView = finder.castView(view, R.id.entity_tag, "field 'entityTagView'");
  }

  /**
   * After unbind, TagBar methods that touch these fields have no views to work on until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.categoryFilterView = null;
    target.categoryTagView = null;
    target.locationFilterView = null;
    target.locationTagView = null;
    target.entityFilterView = null;
    target.entityTagView = null;
  }
}
