/*
 * Wires the two views of a cluster cell from its inflated layout and clears them again on unbind.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class PeopleClusterListAdapter$PeopleClusterViewHolder$$ViewBinder<T extends PeopleClusterListAdapter$PeopleClusterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, so avatar and checkBox are
    // both set once bind returns.
    target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
  }

  /**
   * Nulling both fields lets the holder outlive its views without keeping them referenced.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.checkBox = null;
  }
}
