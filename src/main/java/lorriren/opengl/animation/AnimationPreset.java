/*
 * Bundles the start and end values of a ScaleAnimation, with a 330 ms duration and a decelerate
 * interpolator by default. Head and tail values default to 0, so those layers are not drawn unless
 * a preset sets them. Scale and rotation default to 1, meaning no change. POP_IN fades a head
 * layer out while the main scale shrinks from 3 to 1. POP_OUT fades a tail layer out while it
 * grows to 3.
 */
package lorriren.opengl.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class AnimationPreset {
    /**
     * Declared before the static block, so it is already initialized when the presets are
     * constructed there. Otherwise their interpolator would be null.
     */
    private static final Interpolator DECELERATE = new DecelerateInterpolator();
    public static final AnimationPreset POP_IN;
    public static final AnimationPreset POP_OUT;
    /**
     * Refers to the same object as POP_OUT, so editing one preset's public fields changes the
     * other.
     */
    public static final AnimationPreset DEFAULT_POP_OUT;
    public int duration = 330;
    public float headAlphaFrom = 0;
    public float headAlphaTo = 0;
    public float headScaleFrom = 0;
    public float headScaleTo = 0;
    public float rotationFrom = 1;
    public float rotationTo = 1;
    public float scaleFrom = 1;
    public float scaleTo = 1;
    public float tailAlphaFrom = 0;
    public float tailAlphaTo = 0;
    public float tailScaleFrom = 0;
    public float tailScaleTo = 0;
    public Interpolator interpolator;

    static {
        AnimationPreset pi = new AnimationPreset();
        pi.headAlphaFrom = 0.5f;
        pi.headAlphaTo = 0f;
        pi.headScaleFrom = 1f;
        pi.headScaleTo = 0f;
        pi.rotationFrom = 0.5f;
        pi.rotationTo = 1f;
        // Example: at interpolated progress 0.5, scale is 3 + (1 - 3) * 0.5 = 2.
        pi.scaleFrom = 3f;
        pi.scaleTo = 1f;
        POP_IN = pi;

        AnimationPreset po = new AnimationPreset();
        po.tailAlphaFrom = 1f;
        po.tailAlphaTo = 0f;
        po.tailScaleFrom = 1f;
        po.tailScaleTo = 3f;
        po.rotationFrom = 0f;
        po.rotationTo = 1f;
        po.scaleFrom = 0.25f;
        po.scaleTo = 1f;
        POP_OUT = po;

        DEFAULT_POP_OUT = po;
    }

    public AnimationPreset() {
        interpolator = DECELERATE;
    }
}
