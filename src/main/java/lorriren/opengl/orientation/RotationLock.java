/*
 * Accepts a rotation-lock flag and a notice that the auto-rotate setting changed.
 */
package lorriren.opengl.orientation;

public interface RotationLock {
    void setRotationLocked(boolean locked);

    void onAutoRotateChanged();
}
