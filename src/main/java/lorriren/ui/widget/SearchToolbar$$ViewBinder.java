/*
 * Connects SearchToolbar to its view tree for ButterKnife. bind looks up R.id.sub_toolbar under
 * source, fails when that id is absent, and casts the view into searchToolbar; unbind clears that
 * field.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class SearchToolbar$$ViewBinder<T extends lorriren.ui.widget.SearchToolbar> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sub_toolbar, "field 'searchToolbar'");
    target.searchToolbar = finder.castView(view, R.id.sub_toolbar, "field 'searchToolbar'");
  }

  @Override public void unbind(T target) {
    target.searchToolbar = null;
  }
}
