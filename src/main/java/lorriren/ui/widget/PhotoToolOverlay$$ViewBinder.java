/*
 * Wires the PhotoToolOverlay's bars: the main toolbar is required and makes bind fail if absent,
 * while the edit toolbar, bottom bar and share bar are optional and stay null when the layout
 * lacks them. The bottom bar is kept as a plain View without a cast; unbind clears all four.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class PhotoToolOverlay$$ViewBinder<T extends PhotoToolOverlay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findOptionalView(source, R.id.edit_toolbar, null);
    target.editToolbar = finder.castView(view, R.id.edit_toolbar, "field 'editToolbar'");
    view = finder.findOptionalView(source, R.id.bottom_bar, null);
    target.botbar = view;
    view = finder.findOptionalView(source, R.id.share_bar, null);
    target.shareBar = finder.castView(view, R.id.share_bar, "field 'shareBar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editToolbar = null;
    target.botbar = null;
    target.shareBar = null;
  }
}
