/*
 * Base class for time-driven animations. advance(t) turns elapsed time into progress from 0 to 1,
 * optionally reshapes it with the Interpolator, and passes it to applyProgress. The animation
 * stops itself once the duration has passed. Until reset or setStartTime is called, advance does
 * nothing.
 */
package lorriren.opengl.animation;

import android.view.animation.Interpolator;

import lorriren.opengl.util.MathUtils;

public abstract class Animation2 {
    private int duration;
    // -2: not running, -1: starts on the next advance() call
    private long startTime = -2;
    private Interpolator interpolator;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void reset() {
        startTime = -1;
    }

    /**
     * Passing -1 or -2 here sets the same sentinel states as reset or a stopped animation.
     */
    public void setStartTime(long start) {
        startTime = start;
    }

    /**
     * True both when the animation is armed to start and while it runs.
     */
    public boolean isStarted() {
        return startTime != -2;
    }

    /**
     * Example: with duration 330 and start 1000, t=1165 gives pastTime 165 and raw progress 0.5,
     * before the interpolator. At t=1330 the animation reaches 1 and stops. Returns true only
     * while more frames remain.
     */
    public boolean advance(long t) {
        if (startTime == -2) {
            return false;
        }

        if (startTime == -1) {
            // The first advance after reset uses its own time as the start, so progress begins at
            // 0.
            startTime = t;
        }

        int pastTime = (int) (t - startTime);
        float progress = (float) pastTime / duration;
        // Clamping keeps late frames at 1, so the interpolator never sees values past the end.
        progress = MathUtils.clamp(progress, 0f, 1f);
        if (interpolator != null) {
            progress = interpolator.getInterpolation(progress);
        }

        applyProgress(progress);
        // The final frame still gets applyProgress with progress 1 before the animation is marked
        // stopped.
        if (pastTime >= duration) {
            startTime = -2;
        }

        return startTime != -2;
    }

    protected abstract void applyProgress(float f);
}
