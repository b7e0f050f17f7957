/*
 * Wires the views of a StreamScreen's layout into its fields and clears them again. bind looks up
 * each id in the source with findRequiredView, which fails with the quoted field description when
 * the id is absent. castView then narrows the toolbars, mosaic view and share bar to their field
 * types, while emptyView and addBtn are kept as plain Views.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StreamScreen$$ViewBinder<T extends StreamScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'");
    target.editToolbar = finder.castView(view, R.id.edit_toolbar, "field 'editToolbar'");
    view = finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'");
    target.mosaicView = finder.castView(view, R.id.mosaic_view, "field 'mosaicView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.action_share_to_stream, "field 'addBtn'");
    target.addBtn = view;
    view = finder.findRequiredView(source, R.id.share_bar, "field 'shareBar'");
    target.shareBar = finder.castView(view, R.id.share_bar, "field 'shareBar'");
  }

  /**
   * Nulls the same six fields that bind filled, so after unbinding the target holds none of the
   * views and any later read of them sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editToolbar = null;
    target.mosaicView = null;
    target.emptyView = null;
    target.addBtn = null;
    target.shareBar = null;
  }
}
