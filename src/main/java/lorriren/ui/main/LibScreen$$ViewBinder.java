/*
 * Binds the five annotated view fields of LibScreen from a source view and clears them again. bind
 * looks up each id with findRequiredView, which fails with the quoted field description when the
 * layout lacks that view, and casts the filter text and icon views to their field types. unbind
 * sets every field back to null.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class LibScreen$$ViewBinder<T extends LibScreen> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    target.emptyView = finder.<View>findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.filterLayout = finder.<View>findRequiredView(source, R.id.filter_layout, "field 'filterLayout'");
    target.filterCloseBtn = finder.<View>findRequiredView(source, R.id.filter_close_btn, "field 'filterCloseBtn'");
    target.filterContent = finder.castView(finder.<View>findRequiredView(source, R.id.filter_content, "field 'filterContent'"), R.id.filter_content, "field 'filterContent'");
    target.filterIcon = finder.castView(finder.<View>findRequiredView(source, R.id.filter_icon, "field 'filterIcon'"), R.id.filter_icon, "field 'filterIcon'");
  }

  @Override public void unbind(T target) {
    target.emptyView = null;
    target.filterLayout = null;
    target.filterCloseBtn = null;
    target.filterContent = null;
    target.filterIcon = null;
  }
}
