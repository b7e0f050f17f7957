/*
 * Connects a SetStreamNameScreen's view fields to a layout. bind looks up each required view by id
 * in the source, casts it where the field is narrower than View, and stores it on the target.
 * unbind sets the same five fields back to null.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SetStreamNameScreen$$ViewBinder<T extends SetStreamNameScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the source, so a
    // layout missing any of these views cannot be bound partway.
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.suggest_part, "field 'suggestPartView'");
    target.suggestPartView = view;
    view = finder.findRequiredView(source, R.id.suggest_name_list, "field 'suggestListLayout'");
    target.suggestListLayout = finder.castView(view, R.id.suggest_name_list, "field 'suggestListLayout'");
    view = finder.findRequiredView(source, R.id.name_edit_clear_btn, "field 'nameClearBtn'");
    target.nameClearBtn = view;
  }

  @Override public void unbind(T target) {
    target.nameEdit = null;
    target.toolbar = null;
    target.suggestPartView = null;
    target.suggestListLayout = null;
    target.nameClearBtn = null;
  }
}
