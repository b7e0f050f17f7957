/*
 * ButterKnife view binder for SuggestionScreen: bind looks up the list, empty and search views
 * under the source and fails if any of them is missing, and unbind nulls the two bound fields.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zhujing.everphotoly.R;

public class SuggestionScreen$$ViewBinder<T extends lorriren.ui.screen.SuggestionScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.search, "method 'onSearchClicked'");
    // The search click goes through a debouncing listener, so rapid repeat taps are dropped before
    // reaching onSearchClicked; unbind leaves this listener on the view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onSearchClicked(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyView = null;
  }
}
