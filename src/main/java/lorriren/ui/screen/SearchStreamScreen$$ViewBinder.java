/*
 * Binds SearchStreamScreen's list, search-box toolbar, search button and text input from a layout
 * source. Each is cast to its field type except the search button, which is kept as a plain View.
 * unbind nulls the same four fields, so the screen keeps no view references afterwards.
 */
package lorriren.ui.screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ExToolbar;

public class SearchStreamScreen$$ViewBinder<T extends SearchStreamScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each quoted field name only appears in ButterKnife's error message if that required id is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_box, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.search_box, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchButton'");
    target.searchButton = view;
    view = finder.findRequiredView(source, R.id.search_input_et, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.search_input_et, "field 'searchInput'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.toolbar = null;
    target.searchButton = null;
    target.searchInput = null;
  }
}
