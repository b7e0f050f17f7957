/*
 * Copies the five views of the people header row into a holder's fields and clears them again.
 * bind looks up each id in the source with findRequiredView and casts the typed ones to their
 * field types. unbind nulls the same fields, so the holder stops referencing the row's views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SearchResultAdapter$PeopleViewHolder$$ViewBinder<T extends SearchResultAdapter$PeopleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.confirm_layout, "field 'confirmLayout'");
    // confirmLayout is a plain View, so it is assigned without a cast, like newFlag.
    target.confirmLayout = view;
    view = finder.findRequiredView(source, R.id.extra, "field 'extraView'");
    target.extraView = finder.castView(view, R.id.extra, "field 'extraView'");
    view = finder.findRequiredView(source, R.id.new_flag, "field 'newFlag'");
    target.newFlag = view;
  }

  @Override
  public void unbind(T target) {
    // Resets every field that bind set.
    target.avatarView = null;
    target.nameView = null;
    target.confirmLayout = null;
    target.extraView = null;
    target.newFlag = null;
  }
}
