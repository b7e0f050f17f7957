/*
 * ButterKnife view binder for the search row. bind requires the search_input view in source and
 * stores it in the holder's input field, failing if it is absent. unbind clears that field.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class SelectContactAdapter$QueryFriendsViewHolder$$ViewBinder<T extends SelectContactAdapter$QueryFriendsViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_input, "field 'input'");
    target.input = finder.castView(view, R.id.search_input, "field 'input'");
  }

  @Override
  public void unbind(T target) {
    target.input = null;
  }
}
