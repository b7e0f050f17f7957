/*
 * Copies the four views that SecretStreamScreen needs from a source hierarchy into its fields, and
 * nulls them on unbind. findRequiredView throws if any id is absent. The toolbar and list go
 * through castView, while the empty view and create link stay plain Views.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SecretStreamScreen$$ViewBinder<T extends SecretStreamScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_stream_list, "field 'emptyStreamListView'");
    target.emptyStreamListView = view;
    view = finder.findRequiredView(source, R.id.create_stream_link, "field 'createStreamLink'");
    target.createStreamLink = view;
  }

  /**
   * After this, the screen's listeners and setStreams would hit null fields.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
    target.emptyStreamListView = null;
    target.createStreamLink = null;
  }
}
