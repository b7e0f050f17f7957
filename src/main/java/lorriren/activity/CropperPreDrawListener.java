/*
 * One-shot pre-draw hook that sets the cropper's maximum zoom from its measured width.
 */
package lorriren.activity;

import android.view.ViewTreeObserver;

class CropperPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CropperActivity activity;

    CropperPreDrawListener(CropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run for a single frame only.
        activity.cropperView.getViewTreeObserver().removeOnPreDrawListener(this);
        // For example, a 1080 pixel wide view gives 2160 / 128 = 16.875.
        activity.cropperView.setMaxZoom((float) (activity.cropperView.getWidth() * 2) / 128);
        return true;
    }
}
