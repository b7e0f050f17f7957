/*
 * Butter Knife binder for StreamInviteScreen. bind finds the toolbar, list and search box by id,
 * casts each to its field type and fails on a missing id; unbind clears the same three fields.
 */
package lorriren.ui.screen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.FuzzyGrepSearchBox;

public class StreamInviteScreen$$ViewBinder<T extends lorriren.ui.screen.StreamInviteScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_box, "field 'searchBox'");
    target.searchBox = finder.castView(view, R.id.search_box, "field 'searchBox'");
  }

  /**
   * Nulls the fields so the screen no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listView = null;
    target.searchBox = null;
  }
}
