/*
 * Wires the two child views of a MediaSyncIndicatorView: bind looks up the progress and icon views
 * by id, failing if either is missing, and casts them into the target's fields; unbind clears both
 * references again.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class MediaSyncIndicatorView$$ViewBinder<T extends MediaSyncIndicatorView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.icon, "field 'iconView'");
  }

  @Override public void unbind(T target) {
    target.progressView = null;
    target.iconView = null;
  }
}
