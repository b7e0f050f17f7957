/*
 * Fills a StreamSettingScreen's view fields from its layout and clears them again. Each id is
 * found with findRequiredView, which reports the quoted field description if the id is missing.
 * The toolbar and the two list layouts are cast to their field types, while the scroll view is
 * kept as a plain View in contentView. unbind nulls all four fields.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StreamSettingScreen$$ViewBinder<T extends StreamSettingScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.member_item, "field 'gridListLayout'");
    target.gridListLayout = finder.castView(view, R.id.member_item, "field 'gridListLayout'");
    view = finder.findRequiredView(source, R.id.unconfirm_users_item, "field 'unconfirmListLayout'");
    target.unconfirmListLayout = finder.castView(view, R.id.unconfirm_users_item, "field 'unconfirmListLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contentView = null;
    target.gridListLayout = null;
    target.unconfirmListLayout = null;
  }
}
