/*
 * UI-thread runnable posted by scaleCover that prepares the view on first use and then applies one
 * scale step; a null view is skipped.
 */
package lorriren.util;

import solid.widget.scale.ScalableView;

final class ScaleTask implements Runnable {
    final ScalableView view;
    final float scale;
    ScaleTask(ScalableView va, float v) {
        view = va;
        scale = v;
    }
    @Override
    public void run() {
        if (view != null) {
            if (!view.isPrepared()) {
                view.prepare();
            }
            view.setScale(scale);
        }
    }
}
