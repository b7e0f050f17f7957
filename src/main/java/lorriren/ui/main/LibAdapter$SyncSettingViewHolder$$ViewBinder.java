/*
 * Looks up the sync settings entry layout of a LibAdapter.SyncSettingViewHolder as an untyped View
 * and clears it on unbind.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class LibAdapter$SyncSettingViewHolder$$ViewBinder<T extends LibAdapter.SyncSettingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sync_setting_layout, "field 'syncSettingLayout'");
    target.syncSettingLayout = view;
  }

  @Override public void unbind(T target) {
    target.syncSettingLayout = null;
  }
}
