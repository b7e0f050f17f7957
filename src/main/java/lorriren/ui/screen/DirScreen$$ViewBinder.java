/*
 * Wires DirScreen's four view fields to views found by id through ButterKnife's Finder, and clears
 * them again on unbind. Each lookup is required, so a missing id makes bind fail, and the quoted
 * field name says which one. castView converts the found View to the field's declared type.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class DirScreen$$ViewBinder<T extends DirScreen> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'");
    target.editToolbar = finder.castView(view, R.id.edit_toolbar, "field 'editToolbar'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mosaicView'");
    target.mosaicView = finder.castView(view, R.id.grid_view, "field 'mosaicView'");
    view = finder.findRequiredView(source, R.id.share_bar, "field 'shareBar'");
    target.shareBar = finder.castView(view, R.id.share_bar, "field 'shareBar'");
  }

  /**
   * Nulls every field that bind set, so the screen stops holding the layout's views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editToolbar = null;
    target.mosaicView = null;
    target.shareBar = null;
  }
}
