/*
 * Binds one member cell's views into an AvatarViewHolder. The avatar, name label and delete icon
 * are looked up and cast to their field types, and the delete hint is kept as a plain View. Each
 * lookup fails with the quoted field description if the id is absent from the cell layout, and
 * unbind nulls all four fields.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StreamSettingScreen$ItemAdapter$AvatarViewHolder$$ViewBinder<T extends StreamSettingScreen$ItemAdapter$AvatarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avator'");
    target.avator = finder.castView(view, R.id.avatar, "field 'avator'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.delete_hint, "field 'hint'");
    target.hint = view;
  }

  @Override public void unbind(T target) {
    target.avator = null;
    target.name = null;
    target.delete = null;
    target.hint = null;
  }
}
