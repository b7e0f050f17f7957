/*
 * Reports display rotation as an OrientationSource. start reads whether auto-rotate is off and
 * enables the OrientationListener, and stop disables it. getCurrentRotation maps the display's
 * Surface rotation constant to 0, 90, 180 or 270 degrees, and getCompensation is always 0.
 * snapAngle rounds sensor angles to right angles, with a 50 degree dead zone around the previous
 * angle.
 */
package lorriren.opengl.orientation;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Surface;

import lorriren.opengl.ui.OrientationSource;

public class RotationManager implements OrientationSource {
    private OrientationListener listener;
    private Activity activity;
    private boolean active = false;
    private boolean rotationLocked = false;

    public RotationManager(Activity activity) {

        this.activity = activity;

        listener = new OrientationListener(this, activity);
    }

    public void start() {
        ContentResolver resolver = activity.getContentResolver();
        // The setting is 1 when auto-rotate is on. Any other value, including the default 0 when
        // the setting is missing, counts as locked.
        rotationLocked = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 1;

        listener.enable();
    }

    public void stop() {
        listener.disable();
    }

    @Override
    public int getCurrentRotation() {
        return getDisplayRotation(activity);
    }

    @Override
    public int getCompensation() {
        return 0;
    }

    // Snaps to the nearest multiple of 90 unless the new angle is still close to the last one
    static int snapAngle(int raw, int last) {
        boolean mayChange = true;
        // A last value of -1 means there is no previous angle, so the raw angle always snaps.
        if (last != -1) {
            int diff = Math.abs(raw - last);
            // Measures the shorter way round the circle, e.g. raw 350 and last 0 give min(350, 10)
            // = 10, which keeps 0.
            mayChange = Math.min(diff, 360 - diff) >= 50;
        }

        // Example: raw 140 and last 90 differ by 50, so (140 + 45) / 90 * 90 = 180. Raw 330 gives
        // 375 / 90 * 90 = 360, which wraps to 0.
        return mayChange ? ((raw + 45) / 90 * 90) % 360 : last;
    }

    private static int getDisplayRotation(Activity activity) {
        int rotation = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
        case Surface.ROTATION_90:
            rotation = 90;
            break;
        case Surface.ROTATION_180:
            rotation = 180;
            break;
        case Surface.ROTATION_270:
            rotation = 270;
            break;
        // Surface.ROTATION_0 and any unknown value both give 0.
        default:
            break;
        }
        return rotation;
    }
}
