/*
 * Looks up each view that StreamPreviewScreen needs by its resource id, casts it to the field's
 * type and stores it on the screen; unbind clears the same six fields so the views can be
 * released.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.opengl.ui.GLRootView;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.MediaSocialView;
import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.ShareBar;

public class StreamPreviewScreen$$ViewBinder<T extends StreamPreviewScreen> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field name if the id is missing from source,
   * and castView reports that name on a type mismatch, so a layout change shows up at bind time
   * rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
    target.photoToolOverlay = finder.<PhotoToolOverlay>castView(view, R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
    view = finder.findRequiredView(source, R.id.gl_root_view, "field 'glRootView'");
    target.glRootView = finder.<GLRootView>castView(view, R.id.gl_root_view, "field 'glRootView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.share_bar, "field 'shareBar'");
    target.shareBar = finder.<ShareBar>castView(view, R.id.share_bar, "field 'shareBar'");
    view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'");
    target.editToolbar = finder.<ExToolbar>castView(view, R.id.edit_toolbar, "field 'editToolbar'");
    view = finder.findRequiredView(source, R.id.social_layer, "field 'socialLayer'");
    target.socialLayer = finder.<MediaSocialView>castView(view, R.id.social_layer, "field 'socialLayer'");
  }

  /**
   * Sets every bound field back to null; the target must not touch these views again until bind
   * runs.
   */
  @Override public void unbind(T target) {
    target.photoToolOverlay = null;
    target.glRootView = null;
    target.toolbar = null;
    target.shareBar = null;
    target.editToolbar = null;
    target.socialLayer = null;
  }
}
