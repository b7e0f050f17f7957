/*
 * Binds InviteContactScreen's toolbar, invite list and search box by id, casting each to its field
 * type, and clears all three on unbind. Every lookup is required, so bind fails if any id is
 * absent. The search box must be bound before the screen hands it to its adapter.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class InviteContactScreen$$ViewBinder<T extends InviteContactScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.invite_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.invite_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.grep_box, "field 'fuzzyGrepSearchBox'");
    target.fuzzyGrepSearchBox = finder.castView(view, R.id.grep_box, "field 'fuzzyGrepSearchBox'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
    target.fuzzyGrepSearchBox = null;
  }
}
