/*
 * Receives device orientation readings in degrees and passes them to RotationManager.snapAngle,
 * measured against a fixed last angle of 0.
 */
package lorriren.opengl.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {
    final RotationManager owner;

    public OrientationListener(RotationManager owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // -1 is OrientationEventListener's value for an unknown orientation, such as a device
        // lying flat, so it is skipped.
        if (orientation == -1) return;
        RotationManager.snapAngle(orientation, 0);
    }
}
