/*
 * Looks up the four views of a person cell from its inflated layout and nulls them on unbind.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class PeopleClusterListAdapter$PeopleViewHolder$$ViewBinder<T extends PeopleClusterListAdapter$PeopleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup uses findRequiredView, which throws when the id is absent, so name, avatar,
    // checkBox and num are all set once bind returns; castView then casts each view to its field's
    // declared type.
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
    target.num = finder.castView((View) finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
  }

  /**
   * Clearing the fields lets the holder be kept without holding on to the views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.avatar = null;
    target.checkBox = null;
    target.num = null;
  }
}
