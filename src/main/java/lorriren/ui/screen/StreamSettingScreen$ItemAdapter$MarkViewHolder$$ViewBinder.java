/*
 * Binds the avatar and name views of a MarkViewHolder, casting each to its field type; a missing
 * id fails with the quoted field description. unbind sets both fields back to null.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StreamSettingScreen$ItemAdapter$MarkViewHolder$$ViewBinder<T extends StreamSettingScreen$ItemAdapter$MarkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avator'");
    target.avator = finder.castView(view, R.id.avatar, "field 'avator'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.avator = null;
    target.name = null;
  }
}
