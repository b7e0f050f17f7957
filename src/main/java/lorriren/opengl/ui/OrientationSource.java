package lorriren.opengl.ui;

/**
 * Where the GL root reads the display rotation from, in degrees.
 */
public interface OrientationSource {
    int getCurrentRotation();

    /**
     * Extra rotation to apply to the drawing, for a display that doesn't turn with the device.
     */
    int getCompensation();
}
