/*
 * Assigns StreamListScreen's seven view fields from a source object and attaches a
 * SearchClickListener to the search view. Every lookup uses findRequiredView, so binding stops
 * with an error at the first id missing from the layout. The RedDotView, RelativeLayout and
 * RecyclerView fields also go through castView, while the plain View fields are assigned directly.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class StreamListScreen$$ViewBinder<T extends StreamListScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.red_point, "field 'notificationPointView'");
    target.notificationPointView = finder.castView(view, R.id.red_point, "field 'notificationPointView'");
    view = finder.findRequiredView(source, R.id.add_btn, "field 'addTitleBtn'");
    target.addTitleBtn = view;
    view = finder.findRequiredView(source, R.id.notification_btn, "field 'notificationTitleBtn'");
    target.notificationTitleBtn = view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchRelativeLayout'");
    target.searchRelativeLayout = finder.castView(view, R.id.search_edit, "field 'searchRelativeLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_stream_list, "field 'emptyStreamListView'");
    target.emptyStreamListView = view;
    view = finder.findRequiredView(source, R.id.create_stream_link, "field 'createStreamLink'");
    target.createStreamLink = view;
    // The search view is not stored in a field; it only receives a listener built from this binder
    // and the target.
    view = finder.findRequiredView(source, R.id.search, "method 'onSearchClicked'");
    view.setOnClickListener(
      new SearchClickListener(this, target));
  }

  /**
   * Clears the seven field references, while the search view's listener stays attached.
   */
  @Override public void unbind(T target) {
    target.notificationPointView = null;
    target.addTitleBtn = null;
    target.notificationTitleBtn = null;
    target.searchRelativeLayout = null;
    target.listView = null;
    target.emptyStreamListView = null;
    target.createStreamLink = null;
  }
}
