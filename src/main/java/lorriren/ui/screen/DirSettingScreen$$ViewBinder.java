/*
 * Binds DirSettingScreen's toolbar, list, progress and content fields from the layout, and nulls
 * them on unbind. The toolbar and list are cast to their field types, while progress and
 * contentView are plain View fields that take the found view directly. Every lookup is required,
 * so a missing id fails during bind.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class DirSettingScreen$$ViewBinder<T extends DirSettingScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.dir_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.dir_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentView'");
    target.contentView = view;
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
    target.progress = null;
    target.contentView = null;
  }
}
