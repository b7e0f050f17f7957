/*
 * Forwards the wallpaper button click to CropperActivity.onWallpaperClicked. The ButterKnife base
 * class decides when doClick runs.
 */
package lorriren.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CropperWallpaperClickListener extends DebouncingOnClickListener {
    final CropperActivity$$ViewBinder binder;
    final CropperActivity activity;

    CropperWallpaperClickListener(CropperActivity$$ViewBinder binder, CropperActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onWallpaperClicked();
    }
}
