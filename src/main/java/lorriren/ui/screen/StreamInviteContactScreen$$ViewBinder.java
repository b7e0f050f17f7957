/*
 * Butter Knife binder for StreamInviteContactScreen. bind looks up the toolbar, contact list,
 * filter field and progress view by id and stores them in the screen's fields, failing if any id
 * is missing; unbind sets the same four fields back to null.
 */
package lorriren.ui.screen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class StreamInviteContactScreen$$ViewBinder<T extends lorriren.ui.screen.StreamInviteContactScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.invite_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.invite_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'");
    target.filterEdit = finder.castView(view, R.id.filter_edit, "field 'filterEdit'");
    // progress is a plain View, so the result is stored without castView.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
    target.filterEdit = null;
    target.progress = null;
  }
}
