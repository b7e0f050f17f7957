/*
 * Update listener that copies each animated value into the switcher's scale and reapplies it at
 * once.
 */
package lorriren.ui.widget;

import android.animation.ValueAnimator;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ViewScaleSwitcher switcher;

    ScaleUpdateListener(ViewScaleSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        switcher.scale = (Float) animation.getAnimatedValue();
        switcher.applyScale();
    }
}
