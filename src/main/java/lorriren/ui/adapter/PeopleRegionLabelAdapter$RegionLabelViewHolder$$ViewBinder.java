/*
 * Binds the avatar and checkbox views of a region-label cell and clears them on unbind.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class PeopleRegionLabelAdapter$RegionLabelViewHolder$$ViewBinder<T extends PeopleRegionLabelAdapter$RegionLabelViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when either id is missing, so avatarView and checkbox are both set
    // once bind returns.
    target.avatarView = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'");
    target.checkbox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.checkbox = null;
  }
}
