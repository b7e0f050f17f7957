/*
 * Binds CropperActivity's cropper view and connects the rotate and set-wallpaper buttons to
 * onRotateClicked and onWallpaperClicked.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import solid.widget.cropper.CropperView;

public class CropperActivity$$ViewBinder<T extends lorriren.activity.CropperActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cropper, "field 'cropperView'");
    target.cropperView = finder.castView(view, R.id.cropper, "field 'cropperView'");
    view = finder.findRequiredView(source, R.id.rotate_button, "method 'onRotateClicked'");
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // is still being handled, which prevents double rotations.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRotateClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.set_wallpaper_button, "method 'onWallpaperClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onWallpaperClicked();
        }
      });
  }

  /**
   * Only cropperView is cleared; the click listeners stay attached to their button views.
   */
  @Override public void unbind(T target) {
    target.cropperView = null;
  }
}
