/*
 * Passes pinch gestures from a ScaleGestureDetector to the owning handler's callback and drops
 * scale factors that are NaN or infinite.
 */
package solid.d.b;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    final TouchGestureHandler owner;

    ScaleListener(TouchGestureHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true for every gesture start is what lets onScale run.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        if (!Float.isNaN(scale) && !Float.isInfinite(scale)) {

            owner.listener.scale(scale, detector.getFocusX(), detector.getFocusY());
            // Returning true makes the detector measure the next factor from this event, so each
            // reported factor is relative to the previous one.
            return true;
        }

        return false;
    }
}
