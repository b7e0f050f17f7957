/*
 * Connects a ShareToStreamScreen's toolbar, title chooser and view pager to a layout. bind finds
 * and casts each by id, failing if one is absent, and unbind nulls all three.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class ShareToStreamScreen$$ViewBinder<T extends ShareToStreamScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title_chooser, "field 'titleChooseView'");
    target.titleChooseView = finder.castView(view, R.id.title_chooser, "field 'titleChooseView'");
    // Cast to the app's own ViewPager widget type, matching the field declaration.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.titleChooseView = null;
    target.viewPager = null;
  }
}
