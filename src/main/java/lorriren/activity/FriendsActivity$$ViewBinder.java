/*
 * Fills the eight view fields of FriendsActivity from the layout and clears them again on unbind.
 * Each view is looked up by id in the given source and cast to the field's type, and the lookup
 * fails with an error naming the field when the view is absent. bind and unbind cover the same
 * fields, so a field added to one must also be added to the other.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class FriendsActivity$$ViewBinder<T extends lorriren.activity.FriendsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_x, "field 'searchToolbar'");
    target.searchToolbar = finder.castView(view, R.id.toolbar_x, "field 'searchToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.focus_view, "field 'maskView'");
    // No cast is needed here, since maskView is declared as a plain View.
    target.maskView = view;
    view = finder.findRequiredView(source, R.id.sub_toolbar, "field 'shrinkLayout'");
    target.shrinkLayout = finder.castView(view, R.id.sub_toolbar, "field 'shrinkLayout'");
    view = finder.findRequiredView(source, R.id.search_box, "field 'fuzzyGrepSearchBox'");
    target.fuzzyGrepSearchBox = finder.castView(view, R.id.search_box, "field 'fuzzyGrepSearchBox'");
    view = finder.findRequiredView(source, R.id.search_input, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.search_input, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops this binder's references to the views once the target is unbound.
    target.searchToolbar = null;
    target.toolbar = null;
    target.list = null;
    target.maskView = null;
    target.shrinkLayout = null;
    target.fuzzyGrepSearchBox = null;
    target.searchEditText = null;
    target.cancel = null;
  }
}
