/*
 * Quintic ease-out curve computed as (t−1)^5 + 1.
 */
package lorriren.ui.widget;

import android.view.animation.Interpolator;

final class QuintOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // For example, t = 0 gives 0, t = 1 gives 1, and t = 0.5 gives 1 − 1/32 = 0.96875.
        t -= 1.0f;
        return t * (t * t * t * t) + 1.0f;
    }
}
