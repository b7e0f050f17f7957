/*
 * Binds InitScreen's six view fields from the layout, and nulls all six on unbind. progress,
 * contentView and configBtn are plain View fields assigned as found. progressInfo, mediaSize and
 * syncCheck are cast to TextView or SwitchCompat. Every lookup is required, so a missing id fails
 * during bind, and the quoted field name identifies which one.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class InitScreen$$ViewBinder<T extends InitScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.progress_info, "field 'progressInfo'");
    target.progressInfo = finder.castView(view, R.id.progress_info, "field 'progressInfo'");
    view = finder.findRequiredView(source, R.id.media_size, "field 'mediaSize'");
    target.mediaSize = finder.castView(view, R.id.media_size, "field 'mediaSize'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.btn, "field 'configBtn'");
    target.configBtn = view;
    view = finder.findRequiredView(source, R.id.sync_check, "field 'syncCheck'");
    target.syncCheck = finder.castView(view, R.id.sync_check, "field 'syncCheck'");
  }

  /**
   * Clearing the fields lets the screen drop its references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.progress = null;
    target.progressInfo = null;
    target.mediaSize = null;
    target.contentView = null;
    target.configBtn = null;
    target.syncCheck = null;
  }
}
