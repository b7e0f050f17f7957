/*
 * ButterKnife view binder for the contact placeholder row. bind looks up the required
 * choose_contact view in source and stores it in the holder's button field, failing if the view is
 * missing. unbind clears that field.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class SelectContactAdapter$ContactPlaceHolder$$ViewBinder<T extends SelectContactAdapter$ContactPlaceHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_contact, "field 'chooseContactButton'");
    target.chooseContactButton = finder.castView(view, R.id.choose_contact, "field 'chooseContactButton'");
  }

  @Override
  public void unbind(T target) {
    target.chooseContactButton = null;
  }
}
