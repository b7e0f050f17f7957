/*
 * Connects CleanDuplicatePreviewDialog's five view fields to views in its layout, and clears them
 * again. bind looks up each id in source, casts the view to the field's type and assigns it, and
 * unbind sets every field back to null.
 */
package lorriren.ui.dialog;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.preview.PreviewPager;

public class CleanDuplicatePreviewDialog$$ViewBinder<T extends CleanDuplicatePreviewDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that error, so a missing view is reported by field.
    view = finder.findRequiredView(source, R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
    target.photoToolOverlay = finder.<PhotoToolOverlay>castView(view, R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pagerView'");
    target.pagerView = finder.<PreviewPager>castView(view, R.id.pager, "field 'pagerView'");
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'");
    target.editToolbar = finder.<Toolbar>castView(view, R.id.edit_toolbar, "field 'editToolbar'");
    view = finder.findRequiredView(source, R.id.extra_title, "field 'titleView'");
    target.titleView = finder.<TextView>castView(view, R.id.extra_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.extra_subtitle, "field 'subTitleView'");
    target.subTitleView = finder.<TextView>castView(view, R.id.extra_subtitle, "field 'subTitleView'");
  }

  /**
   * Drops the view references so the target no longer holds them.
   */
  @Override public void unbind(T target) {
    target.photoToolOverlay = null;
    target.pagerView = null;
    target.editToolbar = null;
    target.titleView = null;
    target.subTitleView = null;
  }
}
